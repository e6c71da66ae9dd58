/*
 * Offers two ways to get an auth token: one maps an AuthTokenRequest to a Flow of
 * NetworkResult<GetToken>, and the other takes a LoginRequest and returns nothing.
 */
package com.melnonia.academiccourseapp.repository

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.AuthTokenRequest
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.LoginRequest
import com.melnonia.academiccourseapp.nework.data.authentication.token.GetToken
import kotlinx.coroutines.flow.Flow

interface TokenRepository {

    fun getAuthToken(loginRequest: AuthTokenRequest): Flow<NetworkResult<GetToken>>

    fun getAuthTokenManager(loginRequest: LoginRequest)

}
