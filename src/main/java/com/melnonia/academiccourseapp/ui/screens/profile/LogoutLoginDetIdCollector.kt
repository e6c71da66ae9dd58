package com.melnonia.academiccourseapp.ui.screens.profile

class LogoutLoginDetIdCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<String>,
    private val viewModel: ProfileViewModel
) :
    kotlinx.coroutines.flow.FlowCollector<androidx.datastore.preferences.core.Preferences> {
    /**
     * Emits one string per preferences snapshot; a missing loginDetId entry becomes an empty
     * string.
     */
    override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
        collector.emit(value[viewModel.loginDetId] ?: "")
    }
}
