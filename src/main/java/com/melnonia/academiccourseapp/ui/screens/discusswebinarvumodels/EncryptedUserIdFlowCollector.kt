/*
 * Bridges DataStore preference snapshots to a string collector: each snapshot becomes one
 * downstream emission of the encrypteduserId entry, so repeated and unrelated changes are
 * forwarded too.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class EncryptedUserIdFlowCollector(
    private val downstream: FlowCollector<String>,
    private val viewModel: DiscussionWebinarViewModel
) : FlowCollector<Preferences> {

    /**
     * Emits the stored encrypteduserId value, or an empty string when that key is absent.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[viewModel.encrypteduserId] ?: "")
    }
}
