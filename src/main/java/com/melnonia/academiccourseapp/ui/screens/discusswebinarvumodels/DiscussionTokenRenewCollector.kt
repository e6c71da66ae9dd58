package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import androidx.datastore.preferences.core.edit
import com.melnonia.academiccourseapp.nework.data.discussion.discustokenreq.DiscussionTokenReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class DiscussionTokenRenewCollector(
    private val vm: DiscussionWebinarViewModel,
    private val scope: CoroutineScope,
) : kotlinx.coroutines.flow.FlowCollector<String> {
    override suspend fun emit(id: String) {
        val token = vm.discussionWebinarRepo.getDiscussionToken(DiscussionTokenReq(id, false))
        // Each result is emitted and then saved; a missing token (a failed request) keeps the
        // stored one. The fetched flag is reset.
        token.collect { result ->
            vm._discussionTokener.emit(result.data)
            vm.dataStore.edit { preferences ->
                result.data?.data?.token?.let { preferences[vm.discussionToken] = it }
                vm._isDiscussionTokenFetched.value = false
            }
        }
        // This runs only after the token flow completes, and cancelling the scope stops collection
        // of any further ids.
        scope.cancel()
    }
}
