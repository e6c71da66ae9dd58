/*
 * Fills a lazy list with search results: while the query is non-empty it reads the view model's
 * current course list and emits one CourseItemContent row per course, all sharing the same query
 * and expanded states. With an empty query nothing is added, so the list shows no rows.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.melnonia.academiccourseapp.ui.screens.explorecourse.viewmodel.ExploreCourseViewModel
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity

internal class CourseListContent(
    private val viewModel: ExploreCourseViewModel,
    private val queryState: MutableState<String>,
    private val navController: NavHostController,
    private val expandedState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        if (queryState.value.isNotEmpty()) {
            val items = viewModel.search_state.value.courseList
            val courseContentType: (ExploreCourseEntity) -> Any? = NullCourseContentType
            // The key is null, so rows are tracked by index, and every row gets the same null
            // content type.
            lazyListScope.items(
                items.size,
                null,
                ItemContentTypeSelector(courseContentType, items)
            ) { position ->
                CourseItemContent(items, navController, queryState, expandedState).invoke(this, position)
            }
        }
    }
}
