/*
 * Pairs a Username with a Password, both plain strings.
 */
package com.melnonia.academiccourseapp.nework.data.authentication.loginrequest

 data class AuthTokenRequest(
     val Username: String,
     val Password: String
 )
