package com.melnonia.academiccourseapp.ui.screens.profile

class LogoutLoginDetIdFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>,
    private val viewModel: ProfileViewModel
) :
    kotlinx.coroutines.flow.Flow<String> {
    /**
     * Each collect subscribes to upstream anew and maps every snapshot to its loginDetId.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        upstream.collect(LogoutLoginDetIdCollector(collector, viewModel))
    }
}
