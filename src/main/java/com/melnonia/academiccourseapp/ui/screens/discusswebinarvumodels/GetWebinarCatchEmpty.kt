/*
 * Handles failures of a webinar result flow. It receives the collector and the error, emits
 * nothing, and lets collection end quietly.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.webinar.Webinar
import kotlinx.coroutines.flow.FlowCollector

private class GetWebinarCatchEmpty {
    suspend operator fun invoke(
        collector: FlowCollector<NetworkResult<Webinar>>,
        e: Throwable
    ) {
        // Errors are swallowed.
    }
}
