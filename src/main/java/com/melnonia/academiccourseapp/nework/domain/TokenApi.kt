package com.melnonia.academiccourseapp.nework.domain

import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.AuthTokenRequest
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.LoginRequest
import com.melnonia.academiccourseapp.nework.data.authentication.token.GetToken
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both methods post to the same endpoint; getToken suspends, while getTokenCall returns a Call
 * that can be run from blocking code.
 */
interface TokenApi {
    @POST("api/User/Authenticate")
    suspend fun getToken(
        @Body requestBody: AuthTokenRequest
    ): Response<GetToken>

    @POST("api/User/Authenticate")
    fun getTokenCall(
        @Body requestBody: LoginRequest
    ): Call<GetToken>

}
