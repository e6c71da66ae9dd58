package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.datastore.preferences.core.edit
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.login.LoginData
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.EnrolledOrNotPayload
import kotlinx.coroutines.flow.FlowCollector

internal class LoginWithTokenCollector(
    private val model: AuthViewModel
) : FlowCollector<NetworkResult<LoginData>> {

    override suspend fun emit(value: NetworkResult<LoginData>) {
        val data = value.data
        model._logindata.emit(data)
        // Ids are stored before the validity check, so they are saved even for an invalid login.
        // A response without data (a failed request) leaves the stored ids as they are.
        model.dataStore.edit { preferences ->
            data?.get(0)?.loginDetId?.let { preferences[model.loginDetId] = it.toString() }

            data?.get(0)?.userId?.let { preferences[model.userId] = it.toString() }
        }

        val loginDetId = data?.get(0)?.loginDetId

        // A zero loginDetId together with a zero userId marks the login invalid. Null data (the
        // request failed) is a server error.
        if (data == null) {
            model._loginDone.value = false
        } else if (loginDetId != null && loginDetId.toInt() == 0 && data[0].userId.toInt() == 0) {
            model._loginInvalid.value = true
        } else {

            // The payload is built by string concatenation. For example, userId 42 gives
            // {"UserId":42}, and null data gives {"UserId":null}.
            model.getEnrolledOrNot(
                enrolledOrNotPayload = EnrolledOrNotPayload("{\"UserId\":" + data?.get(0)?.userId.toString() + "}"),
                data
            )
        }
    }
}
