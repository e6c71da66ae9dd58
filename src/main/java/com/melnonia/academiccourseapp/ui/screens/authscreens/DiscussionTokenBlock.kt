/*
 * Fetches the encrypted user id and requests a discussion token, as in the automatic-login block,
 * but sends each result to LoginTokenCollector. It also passes the encrypted id to that collector
 * for its data-store write, then emits the login data and cancels the given scope.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.data.authentication.login.LoginData
import com.melnonia.academiccourseapp.nework.data.discussion.discustokenreq.DiscussionTokenReq
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class DiscussionTokenBlock(
    private val userId: String,
    private val viewModel: AuthViewModel,
    private val responseData: LoginData?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val url = URL(com.melnonia.academiccourseapp.nework.NetworkUtils.serverUrl("https://api.learning.example/Encript/GetEncriptValue/$userId/Encript"))
        val encryptedUserId = AuthViewModel.EncryptHttpClient.makeHttpRequest(url)

        val discussionTokenReq = DiscussionTokenReq(encryptedUserId, false)

        viewModel.discussionWebinarRepo.getDiscussionToken(discussionTokenReq)
            .collect(LoginTokenCollector(viewModel, responseData, encryptedUserId))
        viewModel._logindata.emit(responseData)
        scope.cancel()
    }
}
