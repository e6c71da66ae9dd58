/*
 * Turns a preferences flow into a flow of encrypted user id strings, with one string per upstream
 * snapshot.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Encrypted User id Flow.
 */
class EncryptedUserIdFlow(
    private val upstream: Flow<Preferences>,
    private val viewModel: ProfileViewModel,
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    // Each collect call passes upstream a new EncryptedUserIdCollector bound to that caller.
    upstream.collect(EncryptedUserIdCollector(collector, viewModel))
  }
}
