/*
 * Receives the collector and the throwable from a failed automatic token request, then returns
 * without emitting anything to the collector.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.token.GetToken

import kotlinx.coroutines.flow.FlowCollector

class RequestTokenAutoError {
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<GetToken>>, error: Throwable) {
    }
}
