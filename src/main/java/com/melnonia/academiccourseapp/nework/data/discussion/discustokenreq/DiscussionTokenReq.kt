package com.melnonia.academiccourseapp.nework.data.discussion.discustokenreq

import com.google.gson.annotations.SerializedName

/** Asks the discussion server for a session token for the encoded user id. */
data class DiscussionTokenReq(
    @SerializedName("user_id") val userId: String,
    @SerializedName("refresh") val refresh: Boolean
)
