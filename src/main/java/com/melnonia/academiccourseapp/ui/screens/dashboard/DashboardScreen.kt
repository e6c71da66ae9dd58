/*
 * Builds the dashboard screen as a top-aligned column that hosts the bottom navigation bar. It
 * hands the bar every view model it receives and forwards its two exit callbacks. It keeps no
 * state of its own. It collects the discussion token flows so that this composable recomposes
 * whenever they emit.
 */
package com.melnonia.academiccourseapp.ui.screens.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melnonia.academiccourseapp.ui.screens.authscreens.AuthViewModel
import com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels.DiscussionWebinarViewModel
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel.ModuleViewModel
import com.melnonia.academiccourseapp.ui.screens.payment.PaymentViewModel
import com.melnonia.academiccourseapp.ui.screens.profile.ProfileViewModel

@Composable
fun DashBoardScreen(
    authViewModel: AuthViewModel,
    discussionWebinarViewModel: DiscussionWebinarViewModel,
    viewModel: ProfileViewModel,
    paymentViewModel: PaymentViewModel,
    homeViewModel: HomeViewModel,
    moduleViewModel : ModuleViewModel,
    onSessionFinish: () -> Unit,
    onFinish: () -> Unit
) {
    // collectAsState subscribes to the StateFlow while this composable is in composition and
    // returns a State whose reads trigger recomposition on each new value.
    val isDiscussionTokenFetched = discussionWebinarViewModel.isDiscussionTokenFetched.collectAsState()
    val discussionTokenDetails = discussionWebinarViewModel.discussionTokener.collectAsState()

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bar decides when a session ends or the user logs out. onSessionLogout and onLogout
        // are new lambdas that only invoke onSessionFinish and onFinish, passing that event up to
        // this screen's caller.
        BottomNavigationBar(
            authViewModel = authViewModel,
            discussionWebinarViewModel = discussionWebinarViewModel,
            viewModel = viewModel,
            paymentViewModel = paymentViewModel,
            homeViewModel = homeViewModel,
            moduleViewModel =moduleViewModel,
            onSessionLogout = { onSessionFinish() },
            onLogout = { onFinish() }
        )
    }
}
