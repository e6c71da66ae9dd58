/*
 * One logout response entry pairing loginDetId with userId, each read from the JSON key of the
 * same name.
 */
package com.melnonia.academiccourseapp.nework.data.authentication.logout

import com.google.gson.annotations.SerializedName

data class LogoutResItem(
    @SerializedName("loginDetId")
    val loginDetId: Int,
    @SerializedName("userId")
    val userId: Int
)
