/*
 * Renders the payment destination from the navigation controller and the HomeViewModel it was
 * built with.
 */
package com.melnonia.academiccourseapp.ui.screens.dashboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import com.melnonia.academiccourseapp.ui.screens.payment.PaymentScreen

internal class PaymentDestinationContent(
    private val navController: NavHostController,
    private val homeViewModel: HomeViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // PaymentScreen receives Screen.Discussions.route as its route argument and the
        // HomeViewModel as its view model.
        PaymentScreen(
            navController = navController,
            route = Screen.Discussions.route,
            viewModel = homeViewModel
        )
    }
}
