package com.melnonia.academiccourseapp.ui.screens.profile

internal class LogoutResultCollector(private val viewModel: com.melnonia.academiccourseapp.ui.screens.profile.ProfileViewModel) :
    kotlinx.coroutines.flow.FlowCollector<com.melnonia.academiccourseapp.nework.NetworkResult<com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutRes>> {
    /**
     * The result's kind is never checked; the payload is emitted first, then the success flag is
     * set and the started flag cleared.
     */
    override suspend fun emit(value: com.melnonia.academiccourseapp.nework.NetworkResult<com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutRes>) {
        viewModel._logoutData.emit(value.data)
        viewModel._logoutDataSucces.value = true
        viewModel._logoutDataStarted.value = false
    }
}
