/*
 * Wraps the collector in UserIdesCollector, so every Preferences value from the source flow
 * arrives as the stored user ids, or empty when absent.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdesFlow(
    private val flow: Flow<Preferences>,
    private val model: HomeViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(UserIdesCollector(collector, model))
    }
}
