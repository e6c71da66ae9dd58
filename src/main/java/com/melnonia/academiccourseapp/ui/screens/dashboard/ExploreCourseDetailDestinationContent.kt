/*
 * Renders the explore course detail destination and hands the screen only the navigation
 * controller.
 */
package com.melnonia.academiccourseapp.ui.screens.dashboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.melnonia.academiccourseapp.ui.screens.explorecourse.view.ExploreCourseDetailScreen

internal class ExploreCourseDetailDestinationContent(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The animation scope and back stack entry are ignored, so no route arguments reach the
        // screen from here.
        ExploreCourseDetailScreen(
            navController = navController
        )
    }
}
