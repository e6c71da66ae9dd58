package com.melnonia.academiccourseapp.ui.screens.profile

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutRes

import kotlinx.coroutines.flow.FlowCollector

internal class LogoutResultCollector(private val viewModel: ProfileViewModel) :
    FlowCollector<NetworkResult<LogoutRes>> {
    /**
     * A pending (loading) result changes nothing. Otherwise the payload is emitted first, then the
     * success flag is set from the result's kind (false for an error) and the started flag cleared.
     */
    override suspend fun emit(value: NetworkResult<LogoutRes>) {
        if (value is NetworkResult.Loading) return
        viewModel._logoutData.emit(value.data)
        viewModel._logoutDataSuccess.value = value is NetworkResult.Success
        viewModel._logoutDataStarted.value = false
    }
}
