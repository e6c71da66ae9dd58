/*
 * Renders one row of a course list by taking the entity at the given position and passing
 * CategoryItems the result of CommonUtil.isValidContent on its course name plus a navigation
 * callback.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.utils.CommonUtil
import unnamed.CategoryItems

internal class CourseItemContent(
    private val items: List<ExploreCourseEntity>,
    private val navController: NavHostController,
    private val queryState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, position: Int) {
        // The position must lie within items; an out-of-range index throws
        // IndexOutOfBoundsException.
        val item = items[position]
        // A new callback is built on each composition, capturing this item and the shared query
        // and expanded states so a tap can reset them.
        CategoryItems(
            CommonUtil.isValidContent(item.courseName),
            OpenCourseDetailCallback(navController, item, queryState, expandedState)
        )
    }
}
