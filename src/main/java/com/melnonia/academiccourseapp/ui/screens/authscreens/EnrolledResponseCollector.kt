/*
 * Forwards the data of each enrollment result into the view model's _enrolledResponse flow, even
 * when that data is null, and suspends until the emit returns.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.enrolledornot.EnrolledResponse
import kotlinx.coroutines.flow.FlowCollector

class EnrolledResponseCollector(
    private val viewModel: AuthViewModel,
) : FlowCollector<NetworkResult<EnrolledResponse>> {
    override suspend fun emit(value: NetworkResult<EnrolledResponse>) {
        viewModel._enrolledResponse.emit(value.data)
    }
}
