/*
 * Turns each discussion-token result of the automatic login into the view model's auto-login
 * flags. It acts only when the first login entry has a userId and its loginDetId is not 0;
 * otherwise every flag is left unchanged.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.login.LoginData
import com.melnonia.academiccourseapp.nework.data.discussion.discussiontoken.DiscussionTokener
import kotlinx.coroutines.flow.FlowCollector

class AutoLoginTokenCollector(
    private val responseData: LoginData?,
    private val viewModel: AuthViewModel,
) : FlowCollector<NetworkResult<DiscussionTokener>>{
    override suspend fun emit(value: NetworkResult<DiscussionTokener>) {
        println("AUTHVIEWMODEL271" + "Auto")

        // The userId test and the loginDetId test both read the first entry of responseData.
        if (responseData?.get(0)?.userId != null) {
            // A null loginDetId makes this expression null, and null is not 0, so that case still
            // reaches the token check below.
            if ((responseData?.get(0)?.loginDetId)?.toInt() == 0) {
            } else {
                // A null or empty token sets _autoLoginFailed true and _loginDoneAuto false. A
                // non-empty token sets _loginDoneAuto and _isLoggedin2 true.
                if ( value.data?.data?.token!=null) {
                    if (value.data?.data?.token?.length == 0) {
                        viewModel._autoLoginFailed.value = true
                        viewModel._loginDoneAuto.value = false
                    } else {
                        viewModel._loginDoneAuto.value = true
                        viewModel._isLoggedin2.value = true
                    }
                } else {
                    viewModel._autoLoginFailed.value = true
                    viewModel._loginDoneAuto.value = false
                }
            }
        }
    }
}
