package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats

import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing is sent to the collector and the throwable is dropped, so the view model's comment-count
 * state keeps its previous values.
 */
class DiscussionlistcommentCountErrorHandler {
    // Errors are ignored
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<DiscussionChats>>, it: Throwable) {
    }
}
