/*
 * Handles a failure in the redirection-URL result flow by ignoring the throwable, so nothing is
 * emitted to the collector.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.melnonia.academiccourseapp.nework.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

class FetchRedirectionUrlErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Triple<NetworkResult<String>, NetworkResult<String>, NetworkResult<String>>>,
        throwable: Throwable
    ) {
        // Errors are swallowed.
    }
}
