/*
 * Puts the access token from TokenManager in the Authorization header of each outgoing request. If
 * the server answers 401, it refreshes the token and retries once, and returns that second
 * response whatever its code.
 */
package unnamed

import com.melnonia.academiccourseapp.nework.tokenmanager.TokenManager
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptorImpl @Inject constructor(
    private val tokenManager: TokenManager
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Uses runBlocking because intercept is not a suspend function, so the OkHttp calling
        // thread waits until the token is read.
        val token = runBlocking { tokenManager.getAccessToken() }
        // The token becomes the whole header value, with no scheme prefix added here.
        val newRequest = request.newBuilder().header("Authorization", token).build()
        val response = chain.proceed(newRequest);
        if (response.code == 401) {
            // Closes the 401 response before the retry so its body does not keep holding the
            // connection.
            response.close()
            // Refresh the token once and retry the request with the new one
            val refreshedToken = runBlocking {
                tokenManager.refreshToken(token)
                tokenManager.getAccessToken()
            }
            val newRefreshedRequest = request.newBuilder()
                .header("Authorization", refreshedToken).build()
            return chain.proceed(newRefreshedRequest)
        }
        return response
    }
}
