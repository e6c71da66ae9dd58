/*
 * Gson wrapper pairing one Data record with the response's message and success flag.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.likes.lik

import com.google.gson.annotations.SerializedName

data class Liked(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
