/*
 * Adds an Authorization header to each outgoing OkHttp request, reading the saved token from
 * preferences anew for every request.
 */
package com.melnonia.academiccourseapp.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : Interceptor {
    val authToken = stringPreferencesKey("authToken")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // runBlocking blocks the thread OkHttp calls this on, because intercept must return the
        // Response synchronously.
        return runBlocking {
            // first() takes one snapshot of the preferences; with no stored token the header is
            // sent as an empty string.
            val token = dataStore.data.map { preferences ->
                preferences[authToken] ?: ""
            }.first()
            val newRequest = request.newBuilder()
                .addHeader(
                    "Authorization",
                    token
                )
                .build()
            chain.proceed(newRequest)
        }

    }
}
