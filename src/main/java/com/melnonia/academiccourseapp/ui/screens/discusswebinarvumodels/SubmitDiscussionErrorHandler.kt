/*
 * Holds a callable object matching a suspend function of a submit-discussion result collector and
 * a Throwable, with an empty body.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.submitdiscussion.SubmitDiscussion
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitDiscussionErrorHandler :
    suspend (FlowCollector<NetworkResult<SubmitDiscussion>>, Throwable) -> Unit {
    /**
     * The Throwable e is swallowed: it is neither rethrown nor emitted.
     */
    override suspend fun invoke(collector: FlowCollector<NetworkResult<SubmitDiscussion>>, e: Throwable) {
        // no-op
    }
}
