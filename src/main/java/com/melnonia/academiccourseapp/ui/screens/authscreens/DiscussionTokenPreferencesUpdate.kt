package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.discussiontoken.DiscussionTokener

/**
 * Writes two keys into the given preferences, replacing any values already stored under them
 * (the token only when the response carries one).
 */
internal class DiscussionTokenPreferencesUpdate(
    private val model: AuthViewModel,
    private val response: String,
    private val result: NetworkResult<DiscussionTokener>
) {
    // Stores the encrypted user id and the discussion token in the preferences.
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[model.encrypteduserId] = response
        val discussionToken: Preferences.Key<String> = model.discussionToken
        val token = result.data?.data?.token
        // A missing token (a failed request) leaves the stored one as it is.
        token?.let { preferences[discussionToken] = it }
    }
}
