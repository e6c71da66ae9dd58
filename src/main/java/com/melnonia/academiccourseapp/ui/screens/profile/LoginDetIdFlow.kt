/*
 * Wraps a preferences flow as a flow of loginDetId strings and reads nothing until something
 * collects it.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginDetIdFlow(
    private val upstream: Flow<Preferences>,
    private val viewModel: ProfileViewModel
) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call creates its own LoginDetIdCollector around the caller.
        upstream.collect(LoginDetIdCollector(collector, viewModel))
    }
}
