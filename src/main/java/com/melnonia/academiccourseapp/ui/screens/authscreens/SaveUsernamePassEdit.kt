/*
 * A suspend edit block for preferences. It stores the username as given and the password after
 * encrypting it. Both are written in the same block.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.datastore.preferences.core.MutablePreferences

class SaveUsernamePassEdit(private val model: AuthViewModel, private val usernames: String, private val passwords: String) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[model.loginUsernames] = usernames
        preferences[model.loginPasswords] = LoginPasswordCipher.encrypt(passwords)
    }
}
