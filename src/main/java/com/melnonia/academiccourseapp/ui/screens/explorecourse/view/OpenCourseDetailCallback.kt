/*
 * Handles a tap on a course row: clears the search query, collapses the results, stores the course
 * in the current back stack entry's saved state under "courseEntity", then navigates to the detail
 * route.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.ui.screens.dashboard.Screen

internal class OpenCourseDetailCallback(
    private val navController: NavHostController,
    private val item: ExploreCourseEntity,
    private val queryState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(title: String) {
        queryState.value = ""
        expandedState.value = false
        // The entity is stored before navigate, while the current entry is still this screen; with
        // no current entry nothing is stored but navigation still happens.
        navController.currentBackStackEntry?.savedStateHandle?.run {
            set("courseEntity", item)
        }
        navController.navigate(Screen.ExploreCourseDetail.route)
    }
}
