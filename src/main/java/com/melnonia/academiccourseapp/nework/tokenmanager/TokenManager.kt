/*
 * Keeps the bearer authorization value and the saved login credentials in a Preferences DataStore.
 * Saving a token pushes it to an in-memory StateFlow and writes it, prefixed with "Bearer ", to
 * the store. refreshToken reads the stored value and only fetches a new token when it is empty or
 * equals the refused one. To fetch, it reads username and password once, asks TokenRepository for
 * a token and saves it on success.
 */
package com.melnonia.academiccourseapp.nework.tokenmanager

import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.AuthTokenRequest
import com.melnonia.academiccourseapp.nework.data.authentication.token.GetToken
import com.melnonia.academiccourseapp.repository.TokenRepository
import com.melnonia.academiccourseapp.ui.screens.authscreens.AuthViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.take

class TokenManager @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val tokenRepository: TokenRepository,
) {
    @Inject
    lateinit var authViewModel: AuthViewModel
    val username = stringPreferencesKey("username")
    val password = stringPreferencesKey("password")
    val authToken = stringPreferencesKey("authToken")
    val authenticationToken = mutableStateOf("")

    // Define a local mutable state flow to hold the GetToken
    private val _getToken = MutableStateFlow<GetToken?>(null)
    val getToken: StateFlow<GetToken?> = _getToken // Expose as StateFlow

    /**
     * Yields an empty string when no username was saved, as passwordFlow does for the password.
     */
    val usernameFlow: Flow<String> = dataStore.data.map { preferences ->
        preferences[username] ?: ""
    }

    val passwordFlow: Flow<String> = dataStore.data.map { preferences ->
        preferences[password] ?: ""
    }

    val authTokenFlow: Flow<String?> = dataStore.data.map { preferences ->
        preferences[authToken]
    }
    suspend fun saveToken(token: GetToken?) {
        _getToken.emit(token)
        // The prefix is stored with the token, so the value can be sent as a header as-is and
        // compared directly with the refused header in refreshToken.
        dataStore.edit { preferences ->
            preferences[authToken] = "Bearer ${token?.token}"
        }
    }

    /**
     * Removing the key makes authTokenFlow emit null and getAccessToken return an empty string,
     * but _getToken keeps its last value.
     */
    suspend fun clearToken() {
        // Clear the auth token in dataStore
        dataStore.edit { preferences ->
            preferences.remove(authToken)
        }
    }

    /**
     * take(1) on both sources makes combine emit one pair and then complete, so the collect in
     * refreshToken sends a single request instead of following later credential edits.
     */
    val combinedFlow: Flow<Pair<String, String>> = combine(
        usernameFlow.take(1), passwordFlow.take(1)
    ) { username, password -> username to password }

    /**
     * Called after the server refused [rejectedToken] (the Authorization value that was sent).
     */
    suspend fun refreshToken(
        rejectedToken: String?
    ) {
        // Fetch the authentication token from DataStore
        val currentToken =
            dataStore.data.map { preferences -> preferences[authToken].orEmpty() }.first()

        // Stored "Bearer b" with rejected "Bearer a" returns early; stored "Bearer a" against the
        // same rejected value, or an empty store, goes on to fetch.
        if (currentToken.isNotEmpty() && currentToken != rejectedToken) {
            // A newer token than the refused one is already stored, nothing to fetch

            return
        }

        // Retrieve the stored username and password
        combinedFlow.collect { (usernameValue, passwordValue) ->

            // Request a new authentication token using the retrieved username and password
            val authTokenRequest = AuthTokenRequest(
                usernameValue, passwordValue
            )

            // take(1) uses only the first result, and catch swallows errors from the request so a
            // failure ends the refresh quietly.
            tokenRepository.getAuthToken(authTokenRequest).take(1).onCompletion {}.catch { }
                .collect { result ->
                    // Save the newly generated token to DataStore; a failed request keeps the old one
                    if (result.data != null) saveToken(result.data)
                }


        }
    }


    /**
     * Returns the full stored value including its "Bearer " prefix, or an empty string when none
     * is saved.
     */
    suspend fun getAccessToken(): String {
        return dataStore.data.map { it[authToken].orEmpty() }.first()
    }
}
