/*
 * A suspend handler that takes a collector of enrollment results and a Throwable. Its body is
 * empty, so calling it changes no state.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.enrolledornot.EnrolledResponse
import kotlinx.coroutines.flow.FlowCollector

class EnrolledOrNotErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<EnrolledResponse>>, e: Throwable) {
    }
}
