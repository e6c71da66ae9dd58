/*
 * Reacts to each submit-discussion network result by updating the view model: the response itself,
 * a flag from comparing its message, a reset submitted flag, and the new discussion and category
 * ids.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.submitdiscussion.SubmitDiscussion
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitDiscussionResultCollector(
    private val viewModel: DiscussionWebinarViewModel,
    private val categoryId: String
) : FlowCollector<NetworkResult<SubmitDiscussion>> {

    override suspend fun emit(value: NetworkResult<SubmitDiscussion>) {
        // Null data, or a success flag that is null or false, skips every update below.
        if (value.data?.success != true) return

        val submitDiscussion = value.data
        viewModel._submitDiscussion.emit(submitDiscussion)
        viewModel._submitDiscussionResponse.value =
            viewModel._submitDiscussion.value?.message == "Discussion created successfully."
        viewModel._discussionSubmitted.value = false
        viewModel.changeCatIdDiscussId(
            submitDiscussion!!.data.discussionId.toString(),
            categoryId
        )
    }
}
