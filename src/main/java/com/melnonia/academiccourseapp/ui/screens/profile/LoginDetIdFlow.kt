package com.melnonia.academiccourseapp.ui.screens.profile

class LoginDetIdFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>,
    private val viewModel: ProfileViewModel
) :
    kotlinx.coroutines.flow.Flow<String> {
    /**
     * Completes only when upstream completes; upstream errors reach the caller unchanged.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        upstream.collect(LoginDetIdCollector(collector, viewModel))
    }
}
