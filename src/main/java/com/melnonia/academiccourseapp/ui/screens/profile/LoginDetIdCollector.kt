/*
 * Passes the loginDetId preference from each Preferences snapshot to the wrapped string collector.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class LoginDetIdCollector(
    private val collector: FlowCollector<String>,
    private val viewModel: ProfileViewModel
) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The elvis fallback sends an empty string when the key is unset.
        collector.emit(value[viewModel.loginDetId] ?: "")
    }
}
