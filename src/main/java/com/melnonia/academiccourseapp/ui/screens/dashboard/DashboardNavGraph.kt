package com.melnonia.academiccourseapp.ui.screens.dashboard

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.melnonia.academiccourseapp.ui.nads.DiscussionBoard
import com.melnonia.academiccourseapp.ui.screens.discussionboard.StartDiscussion
import com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels.DiscussionWebinarViewModel
import com.melnonia.academiccourseapp.ui.screens.explorecourse.view.ExploreCourseScreen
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
    composable(Screen.Discussions.route) {
        DiscussionBoard(discussionWebinarViewModel, remember { StartDiscussionNavigator(navController) })
    }
    composable(Screen.StartDiscussion.route + "/{index}") {
        StartDiscussion(discussionWebinarViewModel, navController, it.arguments?.getString("index")?.toInt()) {
            navController.popBackStack()
        }
    }
    composable(Screen.Explore.route) {
        ExploreCourseScreen(navController = navController, model = hiltViewModel())
    }
    composable(Screen.ExploreCourseDetail.route) {
        remember { ExploreCourseDetailDestinationContent(navController) }(this, it)
    }
    composable(Screen.Profile.route) {
        remember { ProfileDestinationContent(onSessionLogout, onLogout) }(this, it)
    }
    composable(Screen.MyModule.route) {
        com.melnonia.academiccourseapp.ui.screens.mymodules.MyModuleScreen(moduleViewModel, viewModel)
    }
    composable(Screen.Assignment.route) {
        com.melnonia.academiccourseapp.ui.screens.assignment.AssignmentScreen(navController = navController)
    }
    composable(Screen.Webinar.route) {
        remember { WebinarDestinationContent(discussionWebinarViewModel) }(this, it)
    }
    composable(Screen.Payment.route) {
        remember { PaymentDestinationContent(navController, viewModel) }(this, it)
    }
    composable(Screen.Notification.route) {
        remember { NotificationDestinationContent(viewModel) }(this, it)
    }
}
