/*
 * Maps each Preferences snapshot from the wrapped flow to the value under the model's userId key.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlow(
    private val flow: Flow<Preferences>,
    private val model: AuthViewModel,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect {
            // An absent key becomes an empty string, so a collector sees the same value for unset
            // and stored-empty user ids.
            val userId = it[model.userId] ?: ""
            collector.emit(userId)
        }
    }
}
