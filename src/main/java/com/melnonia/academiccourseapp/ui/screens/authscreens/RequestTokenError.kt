/*
 * Receives the collector and the throwable of a failed token request, then returns without
 * emitting any result.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.token.GetToken

import kotlinx.coroutines.flow.FlowCollector

class RequestTokenError {
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<GetToken>>, error: Throwable) {
    }
}
