/*
 * Passes a submitted reply's network result on to the view model's reply stream only when the
 * result's data reports success.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.postsreplies.PostsReplies
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitPostReplyCollector(
    private val viewModel: DiscussionWebinarViewModel
) : FlowCollector<NetworkResult<PostsReplies>> {
    override suspend fun emit(value: NetworkResult<PostsReplies>) {
        // Null data, or a success flag that is false or null, skips the emit.
        if (value.data?.success == true) {
            viewModel._replyPost.emit(value.data!!)
        }
    }
}
