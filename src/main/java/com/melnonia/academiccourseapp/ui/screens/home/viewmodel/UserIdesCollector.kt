package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdesCollector(
    private val collector: FlowCollector<String>,
    private val model: HomeViewModel
) : FlowCollector<Preferences> {
    // Emits the stored user ids, or an empty string when none are stored
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[model.userIdes]
                .orEmpty()
        )
    }
}
