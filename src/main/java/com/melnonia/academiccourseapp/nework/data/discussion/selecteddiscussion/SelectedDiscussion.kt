/*
 * Gson maps the selected-discussion response onto this envelope: a success flag, a message and a
 * Data payload.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.selecteddiscussion

import com.google.gson.annotations.SerializedName

data class SelectedDiscussion(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
