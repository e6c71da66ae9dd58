/*
 * Supplies the body of an animated dropdown: a square-cornered, raised card sized from the search
 * field's recorded size, whose content is the scrollable course list built by LazyColumnContent.
 * The view model and the three shared states pass straight through, so any change the list makes
 * to the query or expanded flag reaches whoever owns those states.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.melnonia.academiccourseapp.ui.screens.explorecourse.viewmodel.ExploreCourseViewModel

/**
 * The state parameters must be the same MutableState instances the search field writes, or the
 * card will not follow them.
 */
internal class AnimatedCardContent(
    private val textFieldSizeState: MutableState<Size>,

    private val viewModel: ExploreCourseViewModel,

    private val queryState: MutableState<String>,

    private val navController: NavHostController,

    private val expandedState: MutableState<Boolean>,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Reading textFieldSizeState.value here makes the card recompose whenever a new field size
        // is stored.
        Card(
            Modifier
                .padding(horizontal = 5.dp)
                // The dropdown card takes the measured width of the search field
                .width(
                    width = textFieldSizeState.value.width.dp
                ),
            shape = RoundedCornerShape(
                0.dp
            ),
            elevation = 15.dp,
            content = { LazyColumnContent(
                viewModel = viewModel,
                queryState = queryState,
                navController = navController,
                expandedState = expandedState,
            )() },
        )
    }
}
