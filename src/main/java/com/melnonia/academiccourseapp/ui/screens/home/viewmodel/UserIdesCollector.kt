package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * The cast assumes every upstream value is Preferences; any other type throws ClassCastException.
 */
internal class UserIdesCollector<T>(
    private val collector: FlowCollector<String>,
    private val model: HomeViewModel
) : FlowCollector<T> {
    // Emits the stored user ids, or an empty string when none are stored
    override suspend fun emit(value: T) {
        collector.emit(
            (value as Preferences)[model.userIdes]
                .orEmpty()
        )
    }
}
