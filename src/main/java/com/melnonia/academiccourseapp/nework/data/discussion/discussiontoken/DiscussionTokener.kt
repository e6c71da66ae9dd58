/*
 * Gson models of the discussion token reply: a success flag plus optional data carrying the token
 * and user details, with absent fields left null.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.discussiontoken

import com.google.gson.annotations.SerializedName

data class DiscussionTokener(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: DiscussionTokenData?
)

data class DiscussionTokenData(
    @SerializedName("token") val token: String?,
    @SerializedName("user_details") val userDetails: UserDetails?
)
