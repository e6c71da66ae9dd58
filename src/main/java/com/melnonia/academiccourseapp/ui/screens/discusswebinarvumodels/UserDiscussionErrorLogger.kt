package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats

import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing is emitted and the throwable is dropped, so _userDiscussions keeps its previous value.
 */
class UserDiscussionErrorLogger {
    // Errors are ignored
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<DiscussionChats>>, it: Throwable) {
    }
}
