/*
 * Maps each Preferences snapshot from the wrapped flow to the value under the model's password
 * key.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordFlow(
    private val flow: Flow<Preferences>,
    private val model: AuthViewModel,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect {
            // An absent key becomes an empty string, so this flow never emits null, and each
            // upstream snapshot emits once, repeats included.
            val password = it[model.password] ?: ""
            collector.emit(password)
        }
    }
}
