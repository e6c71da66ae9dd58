/*
 * Presents a preferences flow as a flow of auth-token strings and reads nothing until something
 * collects it.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Auth token Flow.
 */
class AuthTokenFlow(
    private val upstream: Flow<Preferences>,
    private val viewModel: ProfileViewModel,
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    // Each collect call wraps the caller in a new AuthTokenCollector, which turns every upstream
    // snapshot into one string.
    upstream.collect(AuthTokenCollector(collector, viewModel))
  }
}
