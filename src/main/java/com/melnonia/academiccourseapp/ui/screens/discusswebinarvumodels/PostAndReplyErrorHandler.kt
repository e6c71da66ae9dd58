/*
 * Failure handler for the post-and-reply flow. Its invoke receives the collector and the throwable
 * but emits nothing and does not rethrow.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.postandreply.PostAndReply

import kotlinx.coroutines.flow.FlowCollector

class PostAndReplyErrorHandler{
    // Errors are ignored
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<PostAndReply>>, it: Throwable) {
    }
}
