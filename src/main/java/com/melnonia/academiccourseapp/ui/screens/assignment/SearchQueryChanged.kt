/*
 * Handles each search text edit by storing it, sending it to the view model as a search, and
 * updating expanded.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.runtime.MutableState
import com.melnonia.academiccourseapp.ui.screens.assignment.usecase.AssignmentEvent
import com.melnonia.academiccourseapp.ui.screens.assignment.viewmodel.AssignmentViewModel

internal class SearchQueryChanged(
    private val viewModel: AssignmentViewModel,
    private val query: MutableState<String>,
    private val expanded: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        query.value = it
        viewModel.onEvent(AssignmentEvent.OnSearch(query.value))
        // For example, deleting the last character passes "", so expanded becomes false.
        expanded.value = query.value.isNotEmpty()
    }
}
