/*
 * Builds Retrofit services and turns their calls into NetworkResult values. create points each
 * service at the address serverUrl returns. It adds an interceptor that passes a request already
 * carrying an Authorization header straight on and hands every other request to
 * AuthInterceptorImpl. safeApiCall and safeApi wrap a call so that failures come back as Error
 * instead of being thrown.
 */
package com.melnonia.academiccourseapp.nework

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.melnonia.academiccourseapp.nework.tokenmanager.TokenManager
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AuthInterceptorImpl

object NetworkUtils {

    /** The system property that points every server address at another host, such as stubs/'s local server. */
    const val SERVER_PROPERTY = "academiccourseapp.server"

    /**
     * Every service that create builds shares this lenient instance, which accepts JSON that
     * strict Gson parsing rejects.
     */
    val gson: Gson = GsonBuilder().setLenient().create()

    /** The given URL, or the same path on the server that [SERVER_PROPERTY] names when it is set. */
    fun serverUrl(url: String): String {
        // A missing or blank property leaves url unchanged.
        val server = System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotBlank() } ?: return url
        // The regex drops the scheme, the host and one following slash. For example, a server
        // ending in "/" plus a URL whose path is "v1/" gives the server without its slash, then
        // "/v1/". A URL with no http or https scheme keeps its whole text.
        return server.trimEnd('/') + "/" + url.replaceFirst(Regex("^https?://[^/]+/?"), "")
    }

    /**
     * A Retrofit service whose client sends the stored token through [TokenManager]; a request that
     * names its own Authorization (the discussion calls' session token) keeps it.
     */
    fun <T> create(baseUrl: String, service: Class<T>, tokenManager: TokenManager): T {
        val auth = AuthInterceptorImpl(tokenManager)
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                if (chain.request().header("Authorization") != null) chain.proceed(chain.request())
                else auth.intercept(chain)
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(serverUrl(baseUrl))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(service)
    }

    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): NetworkResult<T> = try {
        val response = apiCall()
        val body = response.body()
        when {
            // A non-2xx status gives Error even when a body came back; for example, a 404 gives
            // "Server connection failed 404 " followed by the reason phrase.
            !response.isSuccessful ->
                NetworkResult.Error("Server connection failed ${response.code()} ${response.message()}")
            body == null -> NetworkResult.Error("Empty response")
            else -> NetworkResult.Success(body)
        }
    } catch (e: Exception) {
        // Any exception, such as a network or parse failure, becomes Error with its message, or
        // with toString when it has none.
        NetworkResult.Error(e.message ?: e.toString())
    }

    suspend fun safeApi(apiCall: suspend () -> ResponseBody?): NetworkResult<String> = try {
        // string() reads the whole body into memory before the null check.
        val body = apiCall()?.string()
        if (body == null) NetworkResult.Error("Empty response") else NetworkResult.Success(body)
    } catch (e: Exception) {
        NetworkResult.Error(e.message ?: e.toString())
    }
}
