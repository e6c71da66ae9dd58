package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.profiledata.userdetails.UserDetail
import kotlinx.coroutines.flow.FlowCollector

internal class UserDetailCatchBlock() {
    /**
     * Emits nothing for the error and does not rethrow it, so the collector receives no value.
     */
    suspend operator fun invoke(
        collector: FlowCollector<NetworkResult<UserDetail>>,
        e: Throwable
    ) {
    }
}
