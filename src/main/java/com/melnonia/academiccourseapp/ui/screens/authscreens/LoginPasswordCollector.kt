/*
 * Converts each emitted Preferences snapshot into the string stored under model.loginPasswords,
 * runs it through LoginPasswordCipher.decrypt, and forwards the result downstream.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LoginPasswordCollector<T>(private val collector: FlowCollector<String>, private val model: AuthViewModel): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A missing key becomes an empty string before decryption, and a value that isn't
        // Preferences fails the cast with ClassCastException.
        val forwardValue = LoginPasswordCipher.decrypt((value as Preferences)[model.loginPasswords] ?: "")
        collector.emit(forwardValue)
    }
}
