/*
 * Composable trailing content for the search field: a clear button whose click runs
 * ClearSearchAction on the same query state and view model.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.melnonia.academiccourseapp.ui.screens.assignment.viewmodel.AssignmentViewModel

internal class SearchClearIcon(
    private val query: MutableState<String>,
    private val viewModel: AssignmentViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The clear button is only shown while there is search text.
        if (query.value.isNotEmpty()) {
            // Because query.value is read during composition, a click that empties it recomposes
            // this and removes the button.
            IconButton(
                onClick = ClearSearchAction(viewModel, query),
                content = {
                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                },
            )
        }
    }
}
