package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.compose.ui.text.intl.Locale
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.LoginRequest
import com.melnonia.academiccourseapp.nework.data.authentication.token.GetToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class RequestTokenAutoCollector(private val model: AuthViewModel): FlowCollector<NetworkResult<GetToken>> {
    override suspend fun emit(value: NetworkResult<GetToken>) {
        model._getToken.emit(value.data)

        val username = RequestTokenAutoUsernameFlow(model.dataStore.data, model).first().toString()
        val password = RequestTokenAutoPasswordFlow(model.dataStore.data, model).first().toString()
        val location = Locale.current.region.toString()

        // log in again with the stored credentials
        val loginRequest = LoginRequest(
            UserName = username,
            Password = password,
            SessionId = "123",
            ConnectionId = "123",
            Device = "123",
            Firbasetoken = "",
            Version = "",
            OS = "ANDROID",
            Local = location,
            Oauth = "123",
            Provider = "INSERT",
            AuthorizedCode = 0
        )
        model.loginWithTokenAuto(loginRequest)
    }
}
