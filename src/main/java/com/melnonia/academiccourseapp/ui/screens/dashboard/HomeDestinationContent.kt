/*
 * Renders the Home destination from the view models and navigation controller supplied at
 * construction, and starts a notification fetch when the destination enters composition. This
 * class holds no state of its own, so Home shows whatever state the caller's instances carry.
 */
package com.melnonia.academiccourseapp.ui.screens.dashboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.melnonia.academiccourseapp.ui.screens.home.view.HomeScreen
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import com.melnonia.academiccourseapp.ui.screens.payment.PaymentViewModel

internal class HomeDestinationContent(
    private val homeViewModel: HomeViewModel,
    private val navController: NavHostController,
    private val paymentViewModel: PaymentViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * LaunchedEffect keyed on Unit runs once each time the destination enters composition, so
     * leaving Home and coming back fetches notifications again.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Fetched once on entering Home, not again on every recomposition.
        LaunchedEffect(Unit) { homeViewModel.getNotification() }
        HomeScreen(
            navigationController = navController,
            homeViewModel = homeViewModel,
            paymentViewModel = paymentViewModel
        )
    }
}
