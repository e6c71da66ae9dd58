package com.melnonia.academiccourseapp.ui.screens.profile

internal class LogoutResultCollector(private val viewModel: com.melnonia.academiccourseapp.ui.screens.profile.ProfileViewModel) :
    kotlinx.coroutines.flow.FlowCollector<com.melnonia.academiccourseapp.nework.NetworkResult<com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutRes>> {
    /**
     * A pending (loading) result changes nothing. Otherwise the payload is emitted first, then the
     * success flag is set from the result's kind (false for an error) and the started flag cleared.
     */
    override suspend fun emit(value: com.melnonia.academiccourseapp.nework.NetworkResult<com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutRes>) {
        if (value is com.melnonia.academiccourseapp.nework.NetworkResult.Loading) return
        viewModel._logoutData.emit(value.data)
        viewModel._logoutDataSuccess.value = value is com.melnonia.academiccourseapp.nework.NetworkResult.Success
        viewModel._logoutDataStarted.value = false
    }
}
