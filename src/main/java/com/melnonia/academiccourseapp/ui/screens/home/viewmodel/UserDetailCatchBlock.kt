package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.profiledata.userdetails.UserDetail
import kotlinx.coroutines.flow.FlowCollector

internal class UserDetailCatchBlock() {
    /**
     * Does not rethrow the error; the collector receives it as an error result.
     */
    suspend operator fun invoke(
        collector: FlowCollector<NetworkResult<UserDetail>>,
        e: Throwable
    ) {
        collector.emit(NetworkResult.Error(e.message))
    }
}
