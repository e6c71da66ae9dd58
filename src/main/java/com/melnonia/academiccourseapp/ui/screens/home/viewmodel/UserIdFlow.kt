/*
 * A Flow of user id strings built over a Preferences flow: collecting it collects the source and
 * maps each emission through UserIdMapCollector, much like a map operator.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlow(
    private val transformFlow: Flow<Preferences>,
    private val viewModel: HomeViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Nothing runs until this flow is collected, and each collector starts its own collection
        // of the source.
        transformFlow.collect(
            UserIdMapCollector(collector, viewModel)
        )
    }
}
