/*
 * Maps each Preferences snapshot from the wrapped flow to the value under the model's username
 * key.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsernameFlow(
    private val flow: Flow<Preferences>,
    private val model: AuthViewModel,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect {
            // An absent key becomes an empty string, and nothing filters repeats, so an unchanged
            // username is emitted again on every snapshot.
            val username = it[model.username] ?: ""
            collector.emit(username)
        }
    }
}
