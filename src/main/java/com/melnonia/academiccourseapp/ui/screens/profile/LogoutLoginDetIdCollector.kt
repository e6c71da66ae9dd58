/*
 * Reads the same loginDetId key as LoginDetIdCollector and forwards the value, or an empty string
 * when unset, to the wrapped string collector.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class LogoutLoginDetIdCollector(
    private val collector: FlowCollector<String>,
    private val viewModel: ProfileViewModel
) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // One string is emitted for every snapshot received.
        collector.emit(value[viewModel.loginDetId] ?: "")
    }
}
