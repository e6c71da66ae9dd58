/*
 * Gson maps the submit-discussion response onto this envelope: a success flag and a message
 * wrapped around one DiscussionsData record.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.submitdiscussion

import com.google.gson.annotations.SerializedName

data class SubmitDiscussion(
    @SerializedName("data")
    val `data`: DiscussionsData,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
