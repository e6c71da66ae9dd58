/*
 * Handles a thrown error by returning without emitting anything or rethrowing, so the throwable
 * goes no further than this call.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.postsreplies.PostsReplies
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitPostReplyErrorHandler : suspend (FlowCollector<NetworkResult<PostsReplies>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<NetworkResult<PostsReplies>>,
        e: Throwable
    ) {
        // the error is ignored
    }
}
