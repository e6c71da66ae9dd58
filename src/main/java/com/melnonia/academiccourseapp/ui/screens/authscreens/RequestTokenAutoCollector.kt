/*
 * Runs an automatic re-login whenever a token result arrives. It first publishes the token data to
 * the view model. It then reads the saved username and password once from the preference store,
 * and builds a login request from them and the device region.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.compose.ui.text.intl.Locale
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.LoginRequest
import com.melnonia.academiccourseapp.nework.data.authentication.token.GetToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class RequestTokenAutoCollector(private val model: AuthViewModel): FlowCollector<NetworkResult<GetToken>> {
    override suspend fun emit(value: NetworkResult<GetToken>) {
        // The token data is emitted before the credentials are read, so observers of _getToken
        // receive it even if the later login step suspends or fails.
        model._getToken.emit(value.data)

        // first() takes only the current preferences snapshot and then cancels collection, so
        // later changes to the store are ignored here.
        val username = RequestTokenAutoUsernameFlow(model.dataStore.data, model).first().toString()
        val password = RequestTokenAutoPasswordFlow(model.dataStore.data, model).first().toString()
        val location = Locale.current.region.toString()

        // log in again with the stored credentials
        val loginRequest = LoginRequest(
            username = username,
            password = password,
            IpAddress = "123",
            IPCode = "123",
            UTcOffset = "123",
            DeviceName = "",
            BrowserName = "",
            OperatingSysterm = "ANDROID",
            CountryName = location,
            DeviceModel = "123",
            Type = "INSERT",
            LoginDetId = 0
        )
        // Sends one login call for each token result received.
        model.loginWithTokenAuto(loginRequest)
    }
}
