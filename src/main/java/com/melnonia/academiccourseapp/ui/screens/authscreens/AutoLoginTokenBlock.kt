/*
 * Fetches an encrypted form of the user id from the server and requests a discussion token with
 * it. Each token result goes to AutoLoginTokenCollector, and afterwards the login data is
 * published and the caller's scope is cancelled.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.data.authentication.login.LoginData
import com.melnonia.academiccourseapp.nework.data.discussion.discustokenreq.DiscussionTokenReq
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class AutoLoginTokenBlock(
    private val userId: String,
    private val viewModel: AuthViewModel,
    private val responseData: LoginData?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val url = URL(com.melnonia.academiccourseapp.nework.NetworkUtils.serverUrl("https://api.learning.example/Encript/GetEncriptValue/$userId/Encript"))
        val encryptedUserId = AuthViewModel.EncryptHttpClient.makeHttpRequest(url)

        val discussionTokenReq = DiscussionTokenReq(encryptedUserId, false)

        viewModel.discussionWebinarRepo.getDiscussionToken(discussionTokenReq)
            .collect(AutoLoginTokenCollector(responseData, viewModel))
        // This runs only after collect returns, that is, once the token flow has completed, so the
        // collector's flags are set before the login data is emitted.
        viewModel._logindata.emit(responseData)
        scope.cancel()

    }
}
