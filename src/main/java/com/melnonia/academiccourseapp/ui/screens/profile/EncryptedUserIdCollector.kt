/*
 * Forwards the string stored under the view model's encrypteduserId key in each Preferences
 * snapshot to the wrapped collector.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

/**
 * Encrypted UserId Collector.
 */
class EncryptedUserIdCollector(
    private val collector: FlowCollector<String>,
    private val viewModel: ProfileViewModel,
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // A missing entry is emitted as an empty string rather than skipped.
    collector.emit(value[viewModel.encrypteduserId].orEmpty())
  }
}
