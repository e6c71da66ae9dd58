/*
 * The username counterpart of LoginPasswordFlow: collecting it collects upstream once and maps
 * every Preferences emission to a string through LoginUsernameCollector.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginUsernameFlow(private val upstream: Flow<Preferences>, private val model: AuthViewModel): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(LoginUsernameCollector(collector, model))
    }
}
