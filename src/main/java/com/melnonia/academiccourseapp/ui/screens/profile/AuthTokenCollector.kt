/*
 * Maps each Preferences snapshot to the string under the view model's authToken key and passes it
 * to the wrapped collector.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

/**
 * Auth token Collector.
 */
class AuthTokenCollector(
    private val collector: FlowCollector<String>,
    private val viewModel: ProfileViewModel,
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // An absent key becomes an empty string, so every snapshot still produces one emission.
    collector.emit(value[viewModel.authToken].orEmpty())
  }
}
