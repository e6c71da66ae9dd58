package com.melnonia.academiccourseapp.ui.screens.dashboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.melnonia.academiccourseapp.ui.screens.home.view.HomeScreen
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import com.melnonia.academiccourseapp.ui.screens.payment.PaymentViewModel

/**
 * Home tab content. It uses the HomeViewModel and PaymentViewModel instances supplied by the
 * caller.
 */
internal class HomeDestinationContent(
    private val homeViewModel: HomeViewModel,
    private val navController: NavHostController,
    private val paymentViewModel: PaymentViewModel
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Called during composition, so it runs again on every recomposition of this destination,
        // not once per navigation.
        homeViewModel.getNotification()
        HomeScreen(
            navigationController = navController,
            homeViewModel = homeViewModel,
            paymentViewModel = paymentViewModel
        )
    }
}
