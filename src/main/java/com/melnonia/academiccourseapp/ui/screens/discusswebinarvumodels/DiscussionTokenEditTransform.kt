/*
 * Edit transform that stores a token response's token under the view model's discussion token key
 * in preferences.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import androidx.datastore.preferences.core.MutablePreferences
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.discussiontoken.DiscussionTokener

private class DiscussionTokenEditTransform(
    private val vm: DiscussionWebinarViewModel,
    private val data: NetworkResult<DiscussionTokener>,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(dataStore: MutablePreferences) {
        // A missing token is saved as the string "null".
        dataStore[vm.discussionToken] = data.data?.data?.token.toString()
    }
}
