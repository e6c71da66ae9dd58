package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import androidx.datastore.preferences.core.edit

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.discussiontoken.DiscussionTokener

import kotlinx.coroutines.flow.FlowCollector

/**
 * Saves the token like the fetch collector but does not load discussions. A response without a
 * token (a failed request) changes nothing.
 */
internal class DiscussionTokenStoreCollector(
    private val viewModel: DiscussionWebinarViewModel,
) : FlowCollector<NetworkResult<DiscussionTokener>> {
    override suspend fun emit(value: NetworkResult<DiscussionTokener>) {
        val token = value.data?.data?.token ?: return
        println("DiscussionVIEWMODEL271")
        viewModel.dataStore.edit { settings ->
            settings[viewModel.discussionToken] = token
        }
        // edit suspends until the write finishes, so state changes only after the token is saved.
        viewModel._discussionsToken.value = token
    }
}
