/*
 * Turns a preferences flow into a flow of login id strings. Each downstream collector is wrapped
 * in LogoutLoginIdMapCollector, giving one string per snapshot.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LogoutLoginIdMapFlow(
    private val flow: Flow<Preferences>,
    private val viewModel: DiscussionWebinarViewModel
) : Flow<String> {
    /**
     * Upstream preferences are read only during this collection.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(LogoutLoginIdMapCollector(collector, viewModel))
    }
}
