/*
 * Implements the authentication repository by turning each remote call into a cold Flow that emits
 * a single NetworkResult. Every method follows the same path: its argument goes to AcademicApi or
 * EncryptApi inside NetworkUtils.safeApiCall, and the wrapped result is emitted. flowOn moves that
 * work onto Dispatchers.IO, so collectors on the main thread are not blocked. Nothing runs until a
 * collector subscribes, and no state is shared between calls.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.NetworkUtils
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
import com.melnonia.academiccourseapp.nework.domain.AcademicApi
import com.melnonia.academiccourseapp.nework.domain.EncryptApi
import com.melnonia.academiccourseapp.nework.domain.ShortCourseApi
import com.melnonia.academiccourseapp.repository.UserAuthenticationRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dependencies arrive through constructor injection, and no field changes after construction.
 */
class UserAuthenticationDefaultRepo @Inject constructor(
    private val academicApi: AcademicApi,
    private val encryptApi: EncryptApi,
    private val shortCourseApi: ShortCourseApi
) : UserAuthenticationRepository {
    /**
     * Because the flow is cold, the token request is sent once per collection, so collecting this
     * flow twice sends two requests.
     */
    override fun getAuthToken(loginRequest: AuthTokenRequest): Flow<NetworkResult<GetToken>> = flow {
        val result = NetworkUtils.safeApiCall {
            academicApi.getToken(loginRequest)
        }
        // flowOn(Dispatchers.IO) affects only this upstream block, so the API call and the emit
        // run on the IO pool while downstream operators keep the collector's context.
        emit(result)
    }.flowOn(Dispatchers.IO)


    override fun login(loginRequest: LoginRequest): Flow<NetworkResult<LoginData>> = flow {
        val result = NetworkUtils.safeApiCall {
            academicApi.login(loginRequest)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    override fun enrolledOrNot(enrolledOrNotPayload: EnrolledOrNotPayload): Flow<NetworkResult<EnrolledResponse>> = flow {
        val result = NetworkUtils.safeApiCall {
            academicApi.enrolledOrNot(enrolledOrNotPayload)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Only the email is forwarded to getForgotPasswordMail, and its String response is emitted
     * inside the NetworkResult.
     */
    override fun forgotPassword(token: String, email: String): Flow<NetworkResult<String>> = flow {
        val result = NetworkUtils.safeApiCall {
            academicApi.getForgotPasswordMail(email)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * This call goes to EncryptApi rather than AcademicApi, with the userId passed as a plain
     * String.
     */
    override fun encryptUserId(userId: String): Flow<NetworkResult<String>> = flow {
        val result = NetworkUtils.safeApiCall {
            encryptApi.encryptUserId(userId)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    override fun getDiscussionToken(discussionTokenReq: DiscussionTokenReq): Flow<NetworkResult<DiscussionTokener>> = flow {
        val result = NetworkUtils.safeApiCall {
            academicApi.getDiscussionToken(discussionTokenReq)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Logout uses the same single-emission pattern, so the caller receives one LogoutRes result
     * per collection.
     */
    override fun logout(logoutReq: LogoutReq): Flow<NetworkResult<LogoutRes>> = flow {
        val result = NetworkUtils.safeApiCall {
            academicApi.logout(logoutReq)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)
}
