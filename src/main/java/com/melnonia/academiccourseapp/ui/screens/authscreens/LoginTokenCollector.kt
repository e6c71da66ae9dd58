/*
 * Handles each discussion-token result of a regular login. It first writes to the data store
 * through EditLoginTokenAction, using the encrypted user id and the result, and then sets
 * _loginDone from the token.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.datastore.preferences.core.edit
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.login.LoginData
import com.melnonia.academiccourseapp.nework.data.discussion.discussiontoken.DiscussionTokener
import kotlinx.coroutines.flow.FlowCollector

class LoginTokenCollector(
    private val viewModel: AuthViewModel,
    private val responseData: LoginData?,
    private val response: String,
) : FlowCollector<NetworkResult<DiscussionTokener>> {
    override suspend fun emit(value: NetworkResult<DiscussionTokener>) {

        println("AUTHVIEWMODEL271" + "Auto")

        // The data-store write happens for every result, before the userId and loginDetId checks,
        // so it also runs when those checks leave _loginDone unchanged.
        viewModel.dataStore.edit(EditLoginTokenAction(viewModel, response, value))
        if (responseData?.get(0)?.userId != null) {
            // A loginDetId of 0 leaves _loginDone unchanged, while a null loginDetId is not 0 and
            // goes on to the token check.
            if ((responseData?.get(0)?.loginDetId)?.toInt() == 0) {
            } else {
                // A null or empty token sets _loginDone to false, and any other token sets it to
                // true.
                if (value.data?.data?.token!=null) {
                    if (value.data?.data?.token?.length == 0) {
                        viewModel._loginDone.value = false
                    } else {
                        viewModel._loginDone.value = true
                    }
                } else {
                    viewModel._loginDone.value = false
                }
            }
        }
    }
}
