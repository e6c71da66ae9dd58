/*
 * Passes the data of each user-detail result into the model's _userDetail flow; data may be null.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.profiledata.userdetails.UserDetail
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class UserDetailCollector(
    private val model: HomeViewModel
) : FlowCollector<NetworkResult<UserDetail>> {

    override suspend fun emit(value: NetworkResult<UserDetail>) {
        val data = value.data

        model._userDetail.emit(data)
        // Pauses 10 ms, so the upstream's next emit waits until this returns.
        delay(10)

    }

}
