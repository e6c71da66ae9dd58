/*
 * Failure handler for the selected-discussion flow. Its invoke receives the collector and the
 * throwable, emits nothing into the collector and does not rethrow.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.selecteddiscussion.SelectedDiscussion

import kotlinx.coroutines.flow.FlowCollector

class SelectedDiscussionErrorHandler {
    // Errors are ignored
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<SelectedDiscussion>>, it: Throwable) {
    }
}
