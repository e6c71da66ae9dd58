/*
 * Renders the notification screen from the HomeViewModel given at construction. No fetch is
 * started here, unlike the Home destination, so the screen relies on whatever state that view
 * model already holds.
 */
package com.melnonia.academiccourseapp.ui.screens.dashboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import com.melnonia.academiccourseapp.ui.screens.notifications.NotificationScreen

internal class NotificationDestinationContent(
    private val homeViewModel: HomeViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        NotificationScreen(homeViewModel = homeViewModel)
    }
}
