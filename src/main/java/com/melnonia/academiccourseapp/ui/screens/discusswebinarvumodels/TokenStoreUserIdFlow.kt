/*
 * Exposes a stored user id as a stream of strings: each preferences snapshot from the source flow
 * is mapped to one id by TokenStoreUserIdMapCollector.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenStoreUserIdFlow(
    private val sourceFlow: Flow<Preferences>,
    private val viewModel: DiscussionWebinarViewModel,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        sourceFlow.collect(TokenStoreUserIdMapCollector<Preferences>(collector, viewModel))
    }
}
