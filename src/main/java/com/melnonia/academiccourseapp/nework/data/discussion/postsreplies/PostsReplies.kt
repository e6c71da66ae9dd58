/*
 * Wraps one decoded reply with the response's top-level message text and success flag.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.postsreplies

import com.google.gson.annotations.SerializedName

data class PostsReplies(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
