package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector is never emitted to, so downstream gets no error result, only completion.
 *
 * Nothing is sent to the collector and the throwable is dropped, so the view model's comment-count
 * state keeps its previous values.
 */
internal class DiscussionlistcommentCountErrorHandler {
    // Errors are ignored
    suspend operator fun invoke(
        collector: FlowCollector<NetworkResult<DiscussionChats>>,
        e: Throwable,
    ) {
        // The error is swallowed so the flow completes quietly.
    }
}
