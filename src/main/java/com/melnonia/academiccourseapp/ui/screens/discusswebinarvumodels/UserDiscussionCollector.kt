/*
 * Forwards user-discussion results to the view model. A non-null payload with success set is
 * emitted into its user-discussions flow; null data or an unsuccessful response emits nothing.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats

import kotlinx.coroutines.flow.FlowCollector

class UserDiscussionCollector (
    private val viewModel: DiscussionWebinarViewModel
        ) : FlowCollector<NetworkResult<DiscussionChats>> {
    override suspend fun emit(value: NetworkResult<DiscussionChats>) {
        if(value.data != null && value.data!!.success) {
            viewModel._userDiscussions.emit(value.data!!)
        }
    }
}
