package com.melnonia.academiccourseapp.ui.screens.profile

class LoginDetIdCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<String>,
    private val viewModel: ProfileViewModel
) :
    kotlinx.coroutines.flow.FlowCollector<androidx.datastore.preferences.core.Preferences> {
    /**
     * Same mapping as the logout variant: an absent loginDetId key yields an empty string.
     */
    override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
        collector.emit(value[viewModel.loginDetId] ?: "")
    }
}
