/*
 * Bundles username and password with client details (IP, UTC offset, device, browser, OS, country,
 * type), and LoginDetId defaults to 0 when omitted.
 */
package com.melnonia.academiccourseapp.nework.data.authentication.loginrequest

data class LoginRequest(
    val username: String,
    val password: String,
    val IpAddress: String,
    val IPCode: String,
    val UTcOffset: String,
    val DeviceName: String,
    val BrowserName: String,
    val OperatingSysterm: String,
    val CountryName: String,
    val DeviceModel: String,
    val Type: String,
    val LoginDetId: Int = 0
)
