/*
 * Token response whose fields are read from JSON keys of the same names; only token is var, so it
 * can be replaced after parsing while the id and name fields stay fixed.
 */
package com.melnonia.academiccourseapp.nework.data.authentication.token

import com.google.gson.annotations.SerializedName

data class GetToken(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("id") val id: Int,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("token") var token: String,
    @SerializedName("username") val username: String
)
