package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.edit

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.discussiontoken.DiscussionTokener

import kotlinx.coroutines.flow.FlowCollector

internal class DiscussionTokenCollector(
    private val model: ProfileViewModel
) : FlowCollector<NetworkResult<DiscussionTokener>> {
    /**
     * The store write finishes before the profile fetch starts. A missing token (a failed
     * request) keeps the stored one, which the fetch then reads.
     */
    override suspend fun emit(result: NetworkResult<DiscussionTokener>) {
        println("ProfileVIEWMODEL271")
        // Store discussion token in DataStore
        model.dataStore.edit { preferences ->
            result.data?.data?.token?.let { preferences[model.discussionToken] = it }
        }

        // Fetch profile details using the new token
        model.getProfileDetails(result.data?.data?.token.toString())
    }
}
