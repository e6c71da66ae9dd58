/*
 * Maps each Preferences snapshot from the wrapped flow to the auth token stored under the model's
 * authToken key.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthTokenFlow(
    private val flow: Flow<Preferences>,
    private val model: AuthViewModel,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect {
            // A missing key passes through as null rather than a default, and every upstream
            // snapshot emits once, even when the token is unchanged.
            val token = it[model.authToken]
            collector.emit(token)
        }
    }
}
