package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import android.util.Log
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats
import kotlinx.coroutines.flow.FlowCollector

private class DiscussionFetchCollector(
    private val vm: DiscussionWebinarViewModel,
    private val sort: String,
    private val filter: String,
    private val page: String,
    private val catid: String,
) : FlowCollector<NetworkResult<DiscussionChats>> {
    override suspend fun emit(data: NetworkResult<DiscussionChats>) {
        // Only a successful result updates discussions. The 401 branch below also requires that
        // nothing has loaded yet, so a later 401 leaves the list as it is.
        if (data.data?.success == true) {
            vm._discussions.emit(data.data)

            Log.e("GotDiscussion", vm._discussions.value?.data?.discussions?.firstPageUrl.toString())
        } else if (data.message == "Server connection failed 401 Unauthorized" && vm._discussions.value == null) {
            Log.e(
                "GotDiscussion2", vm._discussions.value?.data?.discussions?.firstPageUrl.toString()
            )
            // A new token is requested with the same sort, filter, page and category.
            vm.getDiscussionToken(sort, filter, page, catid)
            vm._discussionNext.value = false
        }
    }
}
