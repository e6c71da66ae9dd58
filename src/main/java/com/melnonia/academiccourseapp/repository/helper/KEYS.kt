/*
 * Shared DataStore preference keys that name where the profile name, auth token and user ID
 * strings are stored.
 */
package com.melnonia.academiccourseapp.repository.helper

import androidx.datastore.preferences.core.stringPreferencesKey

object KEYS {
    val KEY_USER_NAME = stringPreferencesKey("profileName")
    val AUTH_TOKEN = stringPreferencesKey("authToken")
    val USER_ID = stringPreferencesKey("userId")
}
