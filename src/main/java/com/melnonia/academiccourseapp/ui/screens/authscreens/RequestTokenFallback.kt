/*
 * Turns a failed token request into an error result for the same collector that receives
 * successes, carrying the throwable's message, which Kotlin types as nullable.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.token.GetToken

import kotlinx.coroutines.flow.FlowCollector

class RequestTokenFallback {
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<GetToken>>, error: Throwable) {
        // The failure reaches the collector as an error result
        collector.emit(NetworkResult.Error(error.message))
    }
}
