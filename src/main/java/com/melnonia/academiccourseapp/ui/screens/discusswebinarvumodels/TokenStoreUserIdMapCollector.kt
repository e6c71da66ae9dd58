/*
 * Turns each preferences snapshot into the view model's encrypteduserId value, emitting one string
 * per snapshot and an empty string when the entry is absent.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class TokenStoreUserIdMapCollector<T>(
    private val collector: FlowCollector<String>,
    private val viewModel: DiscussionWebinarViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a Preferences instance makes this cast throw.
        val prefs = value as Preferences
        val uid = prefs[viewModel.encrypteduserId] ?: ""
        collector.emit(uid)
    }
}
