/*
 * Reacts to each enrollment-check result during automatic login. It first publishes the data to
 * the view model. It then requests a discussion token for an enrolled user, or flags the auto
 * login as failed and the user as not enrolled.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.enrolledornot.EnrolledResponse
import com.melnonia.academiccourseapp.nework.data.authentication.login.LoginData
import kotlinx.coroutines.flow.FlowCollector

internal class EnrolledOrNotAutoCollector(
    private val model: AuthViewModel,
    private val responseData: LoginData?
) : FlowCollector<NetworkResult<EnrolledResponse>> {

    override suspend fun emit(value: NetworkResult<EnrolledResponse>) {
        model._enrolledResponse.emit(value.data)
        // Only an exact string match on the first entry's result counts as enrolled. A null
        // response or null result takes the failure branch.
        if (model._enrolledResponse.value?.get(0)?.result == "[{\"Status\":\"Enrolled Student\"}]") {
            model.getDiscussionTokenAuto(responseData?.get(0)?.userId.toString(), responseData)
        } else {
            model._autoLoginFailed.value = true
            model._enrolledmsgAuto.value = true
        }
    }

}
