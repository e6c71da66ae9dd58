/*
 * Pulls the user id out of each Preferences emission under viewModel.userIdes and forwards it,
 * using an empty string when the key is absent, so null is never emitted.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CourseModuleUserIdCollector(
    private val collector: FlowCollector<String?>,
    private val viewModel: HomeViewModel
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[viewModel.userIdes] ?: "")
    }
}
