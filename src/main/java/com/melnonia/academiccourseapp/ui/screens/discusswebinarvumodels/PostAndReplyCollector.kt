/*
 * Forwards post-and-reply results to the view model. Only a non-null payload whose success flag is
 * true is emitted into its shared flow; any other result is dropped.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.postandreply.PostAndReply

import kotlinx.coroutines.flow.FlowCollector

class PostAndReplyCollector  (
    private val viewModel: DiscussionWebinarViewModel
        ) : FlowCollector<NetworkResult<PostAndReply>> {
    override suspend fun emit(value: NetworkResult<PostAndReply>) {
        if(value.data != null && value.data!!.success) {
            viewModel._postAndReply.emit(value.data!!)
        }
    }
}
