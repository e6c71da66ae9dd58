/*
 * Passes the discussion token from each preferences snapshot downstream as a string. An absent key
 * becomes "" so consumers never handle null.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

private class DiscussionTokensMapCollector(
    private val collector: FlowCollector<String>,
    private val viewModel: DiscussionWebinarViewModel
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[viewModel.discussionToken] ?: "")
    }
}
