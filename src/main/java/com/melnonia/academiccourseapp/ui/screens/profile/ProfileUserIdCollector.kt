/*
 * Forwards the viewModel.userId entry of each Preferences value it receives to the downstream
 * string collector.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ProfileUserIdCollector (
   private val downstream:FlowCollector<@JvmSuppressWildcards String>,
   private val viewModel:ProfileViewModel
):FlowCollector<@JvmSuppressWildcards Preferences>{
        override suspend fun emit(value: Preferences) {
            // A missing key emits an empty string instead of being skipped.
            downstream.emit(value[viewModel.userId] ?: "")
        }

}
