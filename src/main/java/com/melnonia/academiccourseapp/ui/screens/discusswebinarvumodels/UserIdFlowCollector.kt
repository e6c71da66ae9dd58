/*
 * Turns each preferences snapshot into the text under DiscussionWebinarViewModel's userId key and
 * emits it at once, so every snapshot reaches the caller, even an unchanged one.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlowCollector(
    private val downstream: FlowCollector<String>,
    private val viewModel: DiscussionWebinarViewModel
) : FlowCollector<Preferences> {

    /**
     * Emits the stored userId value, or an empty string when the key is absent.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[viewModel.userId] ?: "")
    }
}
