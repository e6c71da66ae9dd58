/*
 * Records a logout result in the view model. The payload, which may be null, goes to the logout
 * data stream, and two flags mark logout as succeeded and finished.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutRes
import kotlinx.coroutines.flow.FlowCollector

internal class LogoutCollector(
    private val viewModel: DiscussionWebinarViewModel
) : FlowCollector<NetworkResult<LogoutRes>> {
    override suspend fun emit(value: NetworkResult<LogoutRes>) {
        viewModel._logoutData.emit(value.data)
        // The success flag is set for every emitted result, whatever its data holds.
        viewModel._logoutDataSuccess.value = true
        viewModel._logoutDataStarted.value = false
    }

}
