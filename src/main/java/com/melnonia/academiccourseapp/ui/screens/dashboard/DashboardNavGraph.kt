package com.melnonia.academiccourseapp.ui.screens.dashboard

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels.DiscussionWebinarViewModel
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel.ModuleViewModel
import com.melnonia.academiccourseapp.ui.screens.payment.PaymentViewModel

/** The dashboard's routes, each shown by its destination content. */
fun NavGraphBuilder.DashboardNavGraph(
    viewModel: HomeViewModel,
    navController: NavHostController,
    paymentViewModel: PaymentViewModel,
    discussionWebinarViewModel: DiscussionWebinarViewModel,
    onSessionLogout: () -> Unit,
    moduleViewModel: ModuleViewModel,
    onLogout: () -> Unit
) {
    composable(Screen.Home.route) {
        remember { HomeDestinationContent(viewModel, navController, paymentViewModel) }(this, it)
    }
    composable(Screen.Webinar.route) {
        remember { WebinarDestinationContent(discussionWebinarViewModel) }(this, it)
    }
}
