/*
 * Emits the encrypteduserId entry of each preferences snapshot, or an empty string when it is
 * absent; a value that is not Preferences makes the cast throw ClassCastException.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class TokenUserIdMapCollector<T>(
    private val collector: FlowCollector<String>,
    private val viewModel: DiscussionWebinarViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val prefs = value as Preferences
        val uid = prefs[viewModel.encrypteduserId] ?: ""
        collector.emit(uid)
    }
}
