package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.edit

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.discussiontoken.DiscussionTokener

import kotlinx.coroutines.flow.FlowCollector

internal class DiscussionTokenCollector(
    private val model: ProfileViewModel
) : FlowCollector<NetworkResult<DiscussionTokener>> {
    /**
     * The store write finishes before the profile fetch starts. A missing token becomes the text
     * "null" through toString, and that text is both saved and sent.
     */
    override suspend fun emit(result: NetworkResult<DiscussionTokener>) {
        println("ProfileVIEWMODEL271")
        // Store discussion token in DataStore
        model.dataStore.edit { preferences ->
            preferences[model.discussionToken] = result.data?.data?.token.toString()
        }

        // Fetch profile details using the new token
        model.getProfileDetails(result.data?.data?.token.toString())
    }
}
