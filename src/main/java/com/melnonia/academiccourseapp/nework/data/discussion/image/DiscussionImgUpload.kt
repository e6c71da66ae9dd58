/*
 * Gson model of an image upload reply: a success flag and a nullable data string.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.image

import com.google.gson.annotations.SerializedName

data class DiscussionImgUpload(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: String?
)
