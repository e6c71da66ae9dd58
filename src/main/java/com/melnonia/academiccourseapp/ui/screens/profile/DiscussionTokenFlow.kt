/*
 * Presents ProfileViewModel's stored discussion token as a Flow<String>. Upstream DataStore
 * snapshots pass through DiscussionTokenFlowCollector, which reduces each one to the token text
 * before it reaches the caller.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Discussion token Flow.
 */
class DiscussionTokenFlow(
    private val upstream: Flow<Preferences>,
    private val viewModel: ProfileViewModel,
) : Flow<String> {
  /**
   * Nothing is read until collect is called; each collector gets its own upstream subscription.
   */
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(DiscussionTokenFlowCollector(collector, viewModel))
  }
}
