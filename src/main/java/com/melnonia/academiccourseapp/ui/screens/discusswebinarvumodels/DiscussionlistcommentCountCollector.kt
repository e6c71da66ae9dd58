/*
 * Handles discussion-list results for one discussion id. Each successful, non-null payload is
 * first emitted whole into the view model's list flow. The payload is then scanned for that id's
 * comment count.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats

import kotlinx.coroutines.flow.FlowCollector

class DiscussionlistcommentCountCollector(

    private val viewModel:  DiscussionWebinarViewModel,

    private val discusId: String,

) : FlowCollector<NetworkResult<DiscussionChats>> {
    override suspend fun emit(value: NetworkResult<DiscussionChats>) {
        if (value.data != null && value.data!!.success) {

            viewModel._discussionlistfrComntCount.emit(value.data!!)
            // Iterate through the chats data and find the matching item
            for (x in value.data!!.data.discussions.data) {
                // Check if the chat item matches the provided discussion id
                if (x.discussionId == discusId.toInt()) {
                    // The loop never breaks, so if several items share the id, the last match sets
                    // both values. If nothing matches, the loading flag is left as it was. A
                    // non-numeric discusId makes toInt throw.
                    viewModel._discussTopicCmntCount.value = x.commentsCount
                    viewModel._selectedDiscussionLoading.value = false
                }}

        }
    }
}
