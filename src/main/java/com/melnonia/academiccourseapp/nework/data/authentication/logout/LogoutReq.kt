/*
 * Logout request body whose Type defaults to LOGOUT, so callers supply only LoginDetId.
 */
package com.melnonia.academiccourseapp.nework.data.authentication.logout

data class LogoutReq(
    val Type: String = "LOGOUT",
    val LoginDetId: Int
)
