/*
 * Forwards successful selected-discussion results to the view model. The payload goes to its
 * shared flow first, then its rating seeds the like-count state; null data or an unsuccessful
 * result changes neither.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.selecteddiscussion.SelectedDiscussion

import kotlinx.coroutines.flow.FlowCollector

class SelectedDiscussionCollector(
   private val viewModel:  DiscussionWebinarViewModel
) : FlowCollector<NetworkResult<SelectedDiscussion>> {
    override suspend fun emit(value: NetworkResult<SelectedDiscussion>) {
        if(value.data != null && value.data!!.success) {
            viewModel._selectedDiscussion.emit(value.data!!)
            viewModel._discussionboardlikecount.value=value.data!!.data.rating
        }
    }
}
