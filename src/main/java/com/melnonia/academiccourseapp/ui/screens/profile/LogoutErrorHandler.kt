package com.melnonia.academiccourseapp.ui.screens.profile

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutRes

import kotlinx.coroutines.flow.FlowCollector

// TODO- This handles the error with logout api.
internal suspend fun logoutErrorHandler(
    collector: FlowCollector<NetworkResult<LogoutRes>>,
    e: Throwable
) {
}
