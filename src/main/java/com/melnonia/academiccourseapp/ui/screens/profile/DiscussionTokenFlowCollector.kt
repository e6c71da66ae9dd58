/*
 * Forwards exactly one string per preferences snapshot to the wrapped collector, looked up with
 * ProfileViewModel's discussionToken key, so collectors see every snapshot, repeated values
 * included.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

/**
 * Discussion token Collector.
 */
class DiscussionTokenFlowCollector(
    private val collector: FlowCollector<String>,
    private val viewModel: ProfileViewModel,
) : FlowCollector<Preferences> {
  /**
   * Reads discussionToken from each snapshot; a missing key emits an empty string rather than
   * null.
   */
  override suspend fun emit(value: Preferences) {
    collector.emit(value[viewModel.discussionToken].orEmpty())
  }
}
