/*
 * Handles failures of a logout result flow. It receives the collector and the thrown error, emits
 * no result and returns without rethrowing.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutRes
import kotlinx.coroutines.flow.FlowCollector

private class LogoutCatchEmpty {
    suspend operator fun invoke(
        collector: FlowCollector<NetworkResult<LogoutRes>>,
        e: Throwable
    ) {
        // Errors are swallowed.
    }

}
