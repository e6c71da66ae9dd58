/*
 * Removes the username, password, auth token and discussion token entries from a mutable
 * preferences object; removing a key that is absent changes nothing.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun clearLoginPreferences(
    preferences: MutablePreferences,
    loginUsernames: Preferences.Key<String>,
    loginPasswords: Preferences.Key<String>,
    authToken: Preferences.Key<String>,
    discussionToken: Preferences.Key<String>
) {
    preferences.remove(loginUsernames)
    preferences.remove(loginPasswords)
    preferences.remove(authToken)
    preferences.remove(discussionToken)
}
