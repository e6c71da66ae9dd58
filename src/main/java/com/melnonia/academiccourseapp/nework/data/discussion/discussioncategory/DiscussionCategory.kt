/*
 * Response envelope pairing a success flag and message with the DiscussionData list read from the
 * data key.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.discussioncategory

import com.google.gson.annotations.SerializedName

data class DiscussionCategory(
    @SerializedName("data")
    val data: List<DiscussionData>,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
