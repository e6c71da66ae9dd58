/*
 * Handles a discussion-token response by saving the token in the view model's preference store,
 * copying it into the view model's token state, and then loading discussions with it, reusing the
 * sort, filter, page and category values given at construction.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import androidx.datastore.preferences.core.edit

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.discussiontoken.DiscussionTokener

import kotlinx.coroutines.flow.FlowCollector

internal class DiscussionTokenFetchCollector(
    private val viewModel: DiscussionWebinarViewModel,
    private val sort: String,
    private val filter: String,
    private val page: String,
    private val catid: String,
) : FlowCollector<NetworkResult<DiscussionTokener>> {
    override suspend fun emit(value: NetworkResult<DiscussionTokener>) {
        // A response without a token (a failed request) stores and sends nothing.
        val token = value.data?.data?.token ?: return
        println("DiscussionVIEWMODEL271")

        viewModel.dataStore.edit { settings ->
            settings[viewModel.discussionToken] = token
        }

        viewModel._discussionsToken.value = token
        // The header reads the state that was set just above, so it carries the new token.
        viewModel.getDiscussion(
            "Bearer ${viewModel._discussionsToken.value}",
            sort, filter, page, catid
        )
    }
}
