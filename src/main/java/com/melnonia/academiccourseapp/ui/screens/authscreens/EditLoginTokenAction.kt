package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.datastore.preferences.core.MutablePreferences

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.discussiontoken.DiscussionTokener

/**
 * The data store edit of LoginTokenCollector: stores the encrypted user id and the discussion
 * token through DiscussionTokenPreferencesUpdate.
 */
internal class EditLoginTokenAction(
    private val model: AuthViewModel,
    private val response: String,
    private val result: NetworkResult<DiscussionTokener>
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        DiscussionTokenPreferencesUpdate(model, response, result)(preferences)
    }
}
