/*
 * Presents a preferences flow as loginDetId strings through LogoutLoginDetIdCollector, and
 * otherwise matches LoginDetIdFlow.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LogoutLoginDetIdFlow(
    private val upstream: Flow<Preferences>,
    private val viewModel: ProfileViewModel
) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Upstream is collected once for each downstream collect call.
        upstream.collect(LogoutLoginDetIdCollector(collector, viewModel))
    }
}
