/*
 * Emits, for each Preferences snapshot, the string stored under viewModel.userIdes.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FetchRedirectionUrlPrefsCollector(
    private val collector: FlowCollector<String>, private val viewModel: HomeViewModel
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key becomes an empty string rather than null.
        collector.emit(
            value[viewModel.userIdes] ?: ""
        )
    }
}
