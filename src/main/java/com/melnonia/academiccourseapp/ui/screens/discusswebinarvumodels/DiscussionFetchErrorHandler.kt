/*
 * Suspending handler for errors in discussion fetch flows; it receives the collector and the
 * throwable, then returns without emitting or rethrowing, so the error goes no further.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats
import kotlinx.coroutines.flow.FlowCollector

private object DiscussionFetchErrorHandler : suspend (FlowCollector<NetworkResult<DiscussionChats>>, Throwable) -> Unit {
    override suspend fun invoke(
        c: FlowCollector<NetworkResult<DiscussionChats>>,
        e: Throwable,
    ) {
        // The error is ignored.
    }
}
