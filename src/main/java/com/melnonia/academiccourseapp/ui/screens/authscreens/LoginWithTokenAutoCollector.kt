/*
 * Takes each auto-login result, publishes its data through the view model, then either sets the
 * failure flags or starts the enrollment check for the logged-in user.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.login.LoginData
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.EnrolledOrNotPayload

import kotlinx.coroutines.flow.FlowCollector

class LoginWithTokenAutoCollector (
    private val viewModel: AuthViewModel
):FlowCollector<NetworkResult<LoginData>>{
    override suspend fun emit(value: NetworkResult<LoginData>) {
        val responseData = value.data
        // The data is published before any check, so observers also receive null when the request
        // failed.
        viewModel._logindata.emit(responseData)
        // A zero loginDetId and zero userId in the first entry mark the auto login invalid. No
        // data (the request failed) means the auto login failed.
        if (responseData == null) {
            viewModel._autoLoginFailed.value = true
        } else if (value.data?.get(0)?.loginDetId?.toInt() == 0 && value.data?.get(0)!!.userId.toInt() == 0){
            viewModel._loginInvalidAuto.value = true
            // An invalid login also counts as a failed one, so the failure flag is set in both
            // failing cases.
            viewModel._autoLoginFailed.value = true
        }
        else{
            val userid = value.data?.get(0)?.userId

            // For a userId of 42 the payload string is {"UserId":42}, and the full login data is
            // passed along with it.
            viewModel.getEnrolledOrNotAuto(
                enrolledOrNotPayload = EnrolledOrNotPayload(
                "{\"UserId\":"+userid.toString()+"}"),
                responseData = responseData
            )
        }
    }
}
