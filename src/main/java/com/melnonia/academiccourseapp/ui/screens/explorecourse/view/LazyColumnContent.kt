/*
 * Lays out the dropdown's course list as a vertical lazy list capped at 150 dp tall. It hands its
 * items to CourseListContent along with the view model, query, navigation and expanded states it
 * was given.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.melnonia.academiccourseapp.ui.screens.explorecourse.viewmodel.ExploreCourseViewModel

internal class LazyColumnContent(
    private val viewModel: ExploreCourseViewModel,

    private val queryState: MutableState<String>,

    private val navController: NavHostController,

    private val expandedState: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The height cap keeps the card short, and rows beyond it are reached by scrolling inside
        // the list.
        LazyColumn(
            Modifier.heightIn(
                max = 150.dp,
            ),
            content = CourseListContent(
                viewModel = viewModel,
                queryState = queryState,
                navController = navController,
                expandedState = expandedState,
            ),
        )
    }
}
