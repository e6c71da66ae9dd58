/*
 * Wraps a preferences flow so that its callers see only the user id string.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect starts a fresh collection of source, mapping every snapshot through
 * UserIdFlowCollector.
 */
class UserIdFlow(
    private val source: Flow<Preferences>,
    private val viewModel: DiscussionWebinarViewModel
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Suspends for as long as source keeps emitting and runs in the caller's coroutine; every
        // collect gets its own UserIdFlowCollector.
        source.collect(UserIdFlowCollector(collector, viewModel))
    }
}
