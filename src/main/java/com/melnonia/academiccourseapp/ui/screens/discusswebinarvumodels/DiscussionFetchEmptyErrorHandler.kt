/*
 * Suspending error handler for discussion fetch flows that takes the collector and the thrown
 * error and emits nothing to the collector, so the failure leaves no result behind.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats
import kotlinx.coroutines.flow.FlowCollector

private object DiscussionFetchEmptyErrorHandler : suspend (FlowCollector<NetworkResult<DiscussionChats>>, Throwable) -> Unit {
    override suspend fun invoke(
        c: FlowCollector<NetworkResult<DiscussionChats>>,
        e: Throwable,
    ) {
        // The error is ignored.
    }
}
