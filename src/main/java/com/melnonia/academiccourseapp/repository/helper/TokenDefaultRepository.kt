/*
 * Token requests against TokenApi, one delivered as a flow and one as a blocking call.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.NetworkUtils
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.AuthTokenRequest
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.LoginRequest
import com.melnonia.academiccourseapp.nework.data.authentication.token.GetToken
import com.melnonia.academiccourseapp.nework.domain.TokenApi
import com.melnonia.academiccourseapp.repository.TokenRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TokenDefaultRepository @Inject constructor(
    private val tokenApi: TokenApi
) : TokenRepository {

    /**
     * Emits exactly one NetworkResult and never Loading. flowOn runs the request on Dispatchers.IO
     * whatever dispatcher collects the flow.
     */
    override fun getAuthToken(loginRequest: AuthTokenRequest): Flow<NetworkResult<GetToken>> = flow {
        emit(NetworkUtils.safeApiCall { tokenApi.getToken(loginRequest) })
    }.flowOn(Dispatchers.IO)

    override fun getAuthTokenManager(loginRequest: LoginRequest) {
        // execute() runs synchronously on the calling thread and the response is dropped. An
        // IOException from it propagates to the caller.
        tokenApi.getTokenCall(loginRequest).execute()
    }
}
