/*
 * Holds a callable object matching a suspend function of a submit-post result collector and a
 * Throwable, whose body is empty.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.submitpost.SubmitPostResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitPostErrorHandler :
    suspend (FlowCollector<NetworkResult<SubmitPostResponse>>, Throwable) -> Unit {
    /**
     * The Throwable e is dropped here: nothing is emitted to collector and nothing is rethrown.
     */
    override suspend fun invoke(
        collector: FlowCollector<NetworkResult<SubmitPostResponse>>,
        e: Throwable
    ) {
        // no-op
    }
}
