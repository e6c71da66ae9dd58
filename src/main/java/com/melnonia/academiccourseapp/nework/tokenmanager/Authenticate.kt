/*
 * Connects TokenManager to OkHttp: on an authentication challenge, it refreshes the token from the
 * failed request's Authorization header, then rebuilds that request with the current access token.
 */
package com.melnonia.academiccourseapp.nework.tokenmanager

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class Authenticate(private val tokenManager: TokenManager) : Authenticator {
    // Refreshes the token, then retries the failed request with the new access token.
    override fun authenticate(route: Route?, response: Response): Request? {
        // runBlocking holds OkHttp's thread until the refresh finishes.
        return runBlocking {
            tokenManager.refreshToken(response.request.header("Authorization"))
        }.run {
            return runBlocking {
                response.request
                    .newBuilder()
                    .header("Authorization", tokenManager.getAccessToken())
                    .build()
            }
        }
    }
}
