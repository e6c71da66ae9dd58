/*
 * Turns a flow of preferences snapshots into a flow of the stored encrypted user id. Each call to
 * collect starts a new collection of the wrapped flow.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DiscussionTokenMapFlow(
    private val thisUnsafeTransform: Flow<Preferences>,
    private val model: ProfileViewModel
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        thisUnsafeTransform.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(preferences: Preferences) {
                // Maps each preferences snapshot to the encrypted user id, or "" when absent
                val encryptedUserId = preferences[model.encrypteduserId] ?: ""
                // Ids go out in the order their snapshots arrive, one per snapshot.
                collector.emit(encryptedUserId)
            }
        })
    }
}
