/*
 * Forwards each Preferences snapshot downstream as the stored model.loginUsernames value, with no
 * decryption step, unlike the password collector.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LoginUsernameCollector<T>(private val collector: FlowCollector<String>, private val model: AuthViewModel): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An absent key yields an empty string, and a value that isn't Preferences fails the cast
        // with ClassCastException.
        val forwardValue = (value as Preferences)[model.loginUsernames] ?: ""
        collector.emit(forwardValue)
    }
}
