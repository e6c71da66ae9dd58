/*
 * Pairs a loginDetId with a userId, both strings, whose Gson keys equal the property names.
 */
package com.melnonia.academiccourseapp.nework.data.authentication.login

import com.google.gson.annotations.SerializedName

data class LoginDataItem(
    @SerializedName("loginDetId")
    val loginDetId: String,
    @SerializedName("userId")
    val userId: String
)
