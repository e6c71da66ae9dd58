package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.google.gson.Gson
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.profiledata.userdetails.UserDetail
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class UserDetailCollector(
    private val model: HomeViewModel
) : FlowCollector<NetworkResult<UserDetail>> {

    override suspend fun emit(value: NetworkResult<UserDetail>) {
        val json = Gson()
        val data = value.data

        val userName = data?.first_name + " " + data?.last_name

        // A null detail is passed through as is, so subscribers must handle null.
        model._userDetail.emit(data)
        // Suspends for 10 ms after each emit, so the upstream cannot hand over its next value
        // sooner.
        delay(10)

    }

}
