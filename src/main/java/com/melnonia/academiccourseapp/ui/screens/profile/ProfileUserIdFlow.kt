/*
 * Exposes a Preferences flow as a string flow: collecting it reads the viewModel.userId entry from
 * each upstream value.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileUserIdFlow (
    private val upstream: Flow<@JvmSuppressWildcards Preferences>,
private val viewModel: ProfileViewModel
    ):Flow<@JvmSuppressWildcards String>{
        override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards String>) {
            upstream.collect {
                // An absent key emits an empty string.
                collector.emit(it[viewModel.userId] ?: "")
            }
        }


}
