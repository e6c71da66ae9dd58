/*
 * Groups the posts and replies lists, filled by Gson from same-named JSON keys.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.postandreply

import com.google.gson.annotations.SerializedName

data class PostData(
    @SerializedName("posts")
    val posts: List<Posts>,
    @SerializedName("replies")
    val replies: List<Replies>
)
