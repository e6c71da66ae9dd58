/*
 * Stores each emitted pair in the view model: the first string becomes the discussion token and
 * the second becomes the user id token.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import kotlinx.coroutines.flow.FlowCollector

private class SetTokenCollector(
    private val viewModel: DiscussionWebinarViewModel
) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        viewModel._discussionsToken.value = value.first
        viewModel._userIdToken.value = value.second
    }
}
