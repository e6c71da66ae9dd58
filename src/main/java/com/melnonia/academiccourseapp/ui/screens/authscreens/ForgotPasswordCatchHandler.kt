package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * A failure reaches the collector as an error result.
 */
internal class ForgotPasswordCatchHandler {
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<String>>, e: Throwable) {
        collector.emit(NetworkResult.Error(e.message))
    }
}
