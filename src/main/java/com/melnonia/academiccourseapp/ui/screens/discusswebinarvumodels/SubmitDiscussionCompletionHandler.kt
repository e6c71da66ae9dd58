/*
 * Holds a callable object shaped as a suspend function of a submit-discussion result collector and
 * a Throwable.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.submitdiscussion.SubmitDiscussion
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitDiscussionCompletionHandler :
    suspend (FlowCollector<NetworkResult<SubmitDiscussion>>, Throwable) -> Unit {
    /**
     * Neither argument is read, so nothing reaches collector and cause is not rethrown.
     */
    override suspend fun invoke(collector: FlowCollector<NetworkResult<SubmitDiscussion>>, cause: Throwable) {
        // no-op
    }
}
