/*
 * Forwards successful submit-post responses into the view model's _submitPost.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.submitpost.SubmitPostResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitPostResultCollector(
    private val viewModel: DiscussionWebinarViewModel
) : FlowCollector<NetworkResult<SubmitPostResponse>> {

    override suspend fun emit(value: NetworkResult<SubmitPostResponse>) {
        // Results with null data, or a success flag that is false or null, are dropped without any
        // emission.
        if (value.data?.success == true) {
            viewModel._submitPost.emit(value.data)
        }
    }
}
