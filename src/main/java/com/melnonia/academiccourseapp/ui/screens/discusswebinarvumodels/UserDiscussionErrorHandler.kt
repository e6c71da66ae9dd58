/*
 * Failure handler for the user-discussion flow. Unlike the logger beside it, it neither prints the
 * throwable nor emits an error result.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats

import kotlinx.coroutines.flow.FlowCollector

class UserDiscussionErrorHandler {
    // Errors are ignored
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<DiscussionChats>>, it: Throwable) {
    }
}
