/*
 * Maps each Preferences value to the string under viewModel.userIdes, or to an empty string when
 * that key is unset, and emits it to the downstream collector of UserIdFlow.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserIdMapCollector(
    private val collector: FlowCollector<String>,
    private val viewModel: HomeViewModel
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[viewModel.userIdes] ?: "")
    }
}
