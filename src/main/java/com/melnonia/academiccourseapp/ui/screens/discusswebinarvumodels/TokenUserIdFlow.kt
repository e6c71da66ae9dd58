/*
 * Collecting this flow collects the source preferences flow through TokenUserIdMapCollector, which
 * emits one user-id string per snapshot, as TokenStoreUserIdFlow does.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenUserIdFlow(
    private val sourceFlow: Flow<Preferences>,
    private val viewModel: DiscussionWebinarViewModel,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        sourceFlow.collect(TokenUserIdMapCollector<Preferences>(collector, viewModel))
    }
}
