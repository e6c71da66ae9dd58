/*
 * Reacts to each edit of the search text by storing it, asking the view model to search with it,
 * and expanding the results only when the text is non-empty.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.runtime.MutableState
import com.melnonia.academiccourseapp.ui.screens.explorecourse.viewmodel.ExploreCourseViewModel

internal class QueryChangeCallback(
    private val viewModel: ExploreCourseViewModel,
    private val queryState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(it: String) {
        queryState.value = it
        viewModel.searchCourse(queryState.value)
        // An empty string, such as after clearing, collapses the results.
        expandedState.value = queryState.value.isNotEmpty()
    }
}
