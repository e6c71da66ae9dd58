/*
 * Takes a collector and a throwable and returns at once, emitting nothing and passing the
 * throwable to nothing else.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.postsreplies.PostsReplies
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitPostReplyNoOpHandler : suspend (FlowCollector<NetworkResult<PostsReplies>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<NetworkResult<PostsReplies>>,
        e: Throwable
    ) {
        // nothing to do
    }
}
