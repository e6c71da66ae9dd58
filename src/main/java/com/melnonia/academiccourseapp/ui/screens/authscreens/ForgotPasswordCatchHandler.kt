package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing is emitted, so a failure leaves callers with no result.
 */
internal class ForgotPasswordCatchHandler {
    // Errors from the flow are swallowed.
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<String>>, e: Throwable) {
    }
}
