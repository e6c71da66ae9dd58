package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats

import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs the failure and hands it on as an error result.
 */
class UserDiscussionErrorLogger {
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<DiscussionChats>>, it: Throwable) {
        it.printStackTrace()
        collector.emit(NetworkResult.Error(it.message))
    }
}
