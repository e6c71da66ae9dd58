/*
 * Its invoke takes a selected-discussion collector and a throwable, yet writes no log, emits no
 * result and does not rethrow the throwable.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.selecteddiscussion.SelectedDiscussion

import kotlinx.coroutines.flow.FlowCollector

class SelectedDiscussionErrorLogger {
    // Errors are ignored
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<SelectedDiscussion>>, it: Throwable) {
    }
}
