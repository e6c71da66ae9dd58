/*
 * Gson wrapper pairing a PostData payload with the response's message and success flag.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.postandreply

import com.google.gson.annotations.SerializedName

data class PostAndReply(
    @SerializedName("data")
    val data: PostData,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
