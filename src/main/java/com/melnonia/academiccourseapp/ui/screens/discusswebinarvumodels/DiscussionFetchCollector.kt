/*
 * Receives discussion fetch results for one query and writes them into the view model's state:
 * successes replace or extend the loaded list, and an unauthorized failure before any load
 * triggers a token request with the same query.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import android.util.Log
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats
import kotlinx.coroutines.flow.FlowCollector

internal class DiscussionFetchCollector(
    private val vm: DiscussionWebinarViewModel,
    private val sort: String,
    private val filter: String,
    private val page: String,
    private val catid: String,
) : FlowCollector<NetworkResult<DiscussionChats>> {
    override suspend fun emit(data: NetworkResult<DiscussionChats>) {
        if (data.data?.success == true) {
            // Later pages are appended to the list already loaded: a new object holding both, so
            // the StateFlow emits it; the page fields (current, last, next URL) are the new page's.
            val loaded = vm._discussions.value
            val next = data.data.data.discussions
            vm._discussions.emit(
                if (page.toInt() > 1 && loaded != null) data.data.copy(
                    data = data.data.data.copy(discussions = next.copy(data = loaded.data.discussions.data + next.data))
                ) else data.data
            )

            Log.e("GotDiscussion", vm._discussions.value?.data?.discussions?.firstPageUrl.toString())
        } else if (data.message == "Server connection failed 401 Unauthorized" && vm._discussions.value == null) {
            Log.e(
                "GotDiscussion2", vm._discussions.value?.data?.discussions?.firstPageUrl.toString()
            )
            vm.getDiscussionToken(sort, filter, page, catid)
            vm._discussionNext.value = false
        }
    }
}
