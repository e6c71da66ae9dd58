/*
 * Removes the login usernames, login passwords, auth token and discussion token entries from a
 * preferences edit. It is shaped as the suspend block a DataStore edit takes.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class ClearDataStoreEditLambda(
    private val loginUsernames: Preferences.Key<String>,
    private val loginPasswords: Preferences.Key<String>,
    private val authToken: Preferences.Key<String>,
    private val discussionToken: Preferences.Key<String>
) : suspend (MutablePreferences) -> Unit {
    /**
     * Removing a key that was never written leaves the preferences unchanged, so the edit works
     * whatever subset is stored.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.remove(loginUsernames)
        preferences.remove(loginPasswords)
        preferences.remove(authToken)
        preferences.remove(discussionToken)
    }
}
