/*
 * Clears the search text and then tells the view model the search was cleared; the event carries
 * no text, so the local field is emptied directly.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.runtime.MutableState
import com.melnonia.academiccourseapp.ui.screens.assignment.usecase.AssignmentEvent
import com.melnonia.academiccourseapp.ui.screens.assignment.viewmodel.AssignmentViewModel

internal class ClearSearchAction(
    private val viewModel: AssignmentViewModel,
    private val query: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        query.value = ""
        viewModel.onEvent(AssignmentEvent.OnSearchClear)
    }
}
