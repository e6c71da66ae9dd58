/*
 * Puts a fixed username string and a fixed password string into the preferences, keyed by the view
 * model's username and password keys.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.datastore.preferences.core.MutablePreferences

class RequestTokenPrefsEditor (
    private val viewModel: AuthViewModel
){
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[viewModel.username] = "YOUR_API_USERNAME"
        preferences[viewModel.password] = "YOUR_API_PASSWORD"
    }
}
