/*
 * Wraps the submit-post reply: the success flag, the server message and the created post in data.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.submitpost

import com.google.gson.annotations.SerializedName

data class SubmitPostResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
