/*
 * Gson model of one discussion-list reply: data wraps discussions, which is one page of DataX
 * items plus paging fields. DiscussionBoard offers page currentPage + 1 while nextPageUrl is
 * non-null.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion

import com.google.gson.annotations.SerializedName

data class DiscussionChats(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: DiscussionChatsData
)

data class DiscussionChatsData(
    @SerializedName("discussions") val discussions: Discussions
)

/** One page of discussions. */
data class Discussions(
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("data") val data: List<DataX>,
    @SerializedName("first_page_url") val firstPageUrl: String?,
    @SerializedName("last_page") val lastPage: Int,
    @SerializedName("next_page_url") val nextPageUrl: String?
)
