package com.melnonia.academiccourseapp.ui.nads

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels.DiscussionWebinarViewModel

// Handles the selection of a discussion on the discussion board
internal class DiscussionSelectionHandler(
    private val viewModel : DiscussionWebinarViewModel,
    private val token : State<String>,
    private val catId: MutableState<String>,
    private val discussionId: MutableState<String>,
    private val shimmerEffect: MutableState<Boolean>
) : (String) -> Unit {
    /**
     * it is the selected discussion id; the view model is updated before local state.
     */
    override fun invoke(it: String) {
        //  Pass the selected discussion id together with the current category id
        viewModel.changeCatIdDiscussId(
            discussionId = it,
            categoryId = catId.value
        )
        // The token is sent as a Bearer value, e.g. token abc becomes "Bearer abc".
        viewModel.getSelectedDiscussion(
            "Bearer ".plus(token.value), it
        )
        discussionId.value = it
        shimmerEffect.value = false
    }
}
