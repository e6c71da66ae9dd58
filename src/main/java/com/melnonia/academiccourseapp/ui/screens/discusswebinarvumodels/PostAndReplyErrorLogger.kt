/*
 * Its invoke takes a post-and-reply collector and a throwable, writes no log, emits no result to
 * the collector and does not rethrow.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.postandreply.PostAndReply

import kotlinx.coroutines.flow.FlowCollector

class PostAndReplyErrorLogger() {
    // Errors are ignored
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<PostAndReply>>, it: Throwable) {
    }
}
