/*
 * Declares the account calls: login, logout, password reset, enrolment check, user-id encryption
 * and token retrieval. Each one returns a Flow whose value is wrapped in NetworkResult, so callers
 * handle success and failure in one stream. Most take a single request object; forgotPassword and
 * encryptUserId take plain Strings instead.
 */
package com.melnonia.academiccourseapp.repository

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.enrolledornot.EnrolledResponse
import com.melnonia.academiccourseapp.nework.data.authentication.login.LoginData
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.AuthTokenRequest
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.EnrolledOrNotPayload
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.LoginRequest
import com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutReq
import com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutRes
import com.melnonia.academiccourseapp.nework.data.authentication.token.GetToken
import com.melnonia.academiccourseapp.nework.data.discussion.discussiontoken.DiscussionTokener
import com.melnonia.academiccourseapp.nework.data.discussion.discustokenreq.DiscussionTokenReq
import kotlinx.coroutines.flow.Flow

interface UserAuthenticationRepository {

    /**
     * The encrypted user id comes back as a plain String inside NetworkResult.
     */
    fun encryptUserId(userId:String):Flow<NetworkResult<String>>

    fun login(loginRequest: LoginRequest): Flow<NetworkResult<LoginData>>

    fun logout(logoutReq: LogoutReq): Flow<NetworkResult<LogoutRes>>

    /**
     * Needs a token as well as the email, so a token must be obtained before this call.
     */
    fun forgotPassword(token:String,email:String): Flow<NetworkResult<String>>

    fun enrolledOrNot(enrolledOrNotPayload: EnrolledOrNotPayload): Flow<NetworkResult<EnrolledResponse>>

    fun getDiscussionToken(discussionTokenReq: DiscussionTokenReq):Flow<NetworkResult<DiscussionTokener>>

    /**
     * Has the same signature as getAuthToken in TokenRepository.
     */
    fun getAuthToken(loginRequest: AuthTokenRequest): Flow<NetworkResult<GetToken>>

}
