/*
 * Emits each snapshot's value under viewModel.userIdes to a nullable-String collector; a missing
 * key sends an empty string, never null.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class GetNotificationPrefsCollector(
    private val collector: FlowCollector<String?>, private val viewModel: HomeViewModel
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[viewModel.userIdes] ?: ""
        )
    }
}
