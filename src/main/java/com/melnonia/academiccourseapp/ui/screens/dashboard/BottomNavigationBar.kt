/*
 * Builds the dashboard shell: a Scaffold with a header on top, a white bottom bar of four tabs and
 * a NavHost that starts at the Home route inside the padded content area. A single
 * NavHostController is created once and shared by the header, the tab row and the nav graph, so
 * every tab click and header action moves the same back stack. The helpers below turn a Screen
 * into a tab's click handler, icon and label.
 */
package com.melnonia.academiccourseapp.ui.screens.dashboard

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.melnonia.academiccourseapp.ui.screens.authscreens.AuthViewModel
import com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels.DiscussionWebinarViewModel
import com.melnonia.academiccourseapp.ui.screens.header.Header
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel.ModuleViewModel
import com.melnonia.academiccourseapp.ui.screens.payment.PaymentViewModel
import com.melnonia.academiccourseapp.ui.screens.profile.ProfileViewModel

@Composable
fun BottomNavigationBar(
    authViewModel: AuthViewModel,
    discussionWebinarViewModel: DiscussionWebinarViewModel,
    viewModel: ProfileViewModel,
    paymentViewModel: PaymentViewModel,
    homeViewModel: HomeViewModel,
    moduleViewModel: ModuleViewModel,
    onSessionLogout: () -> Unit,
    onLogout: () -> Unit
){
    // The list order sets the left-to-right tab order, and index 0 is Home, matching the NavHost
    // start destination.
    val screens = listOf(
        Screen.Home,
        Screen.Webinar,
        Screen.Payment,
        Screen.Discussions
    )
    // Survives recomposition and starts at 0, the index of Home in screens, so the first
    // highlighted tab agrees with the first screen shown.
    val selectedIndex = remember {
        mutableStateOf(0)
    }
    val navController = rememberNavController()

    Scaffold(
        topBar = {
            Header(
                navController,
                homeViewModel
            )
        },
        bottomBar = {

            NavigationBar(
                containerColor = Color.White
            ){

                // The helper returns a function of the row scope, and it is invoked with
                // NavigationBar's RowScope receiver so the items are laid out inside the bar.
                BottomNavigationBarRowContent(navController, screens, selectedIndex)(this)
            }

        })

    { innerPadding ->

        NavHost(
            navController = navController,
            startDestination = Screen.Home.route,
            modifier = Modifier.padding(innerPadding)
        ) {

                // The arguments after the named ones are positional, so they must stay in
                // DashboardNavGraph's parameter order, and the named ones must already sit in
                // their own positions.
                DashboardNavGraph(
                    viewModel = homeViewModel,
                    navController = navController,
                    paymentViewModel,
                    discussionWebinarViewModel,
                    onSessionLogout,
                    moduleViewModel,
                    onLogout
                )


        }
    }

}


/** A tab's click: keep a single copy of each tab on the back stack and restore its state. */
internal fun NavigationItemOnClick(screen: Screen, navController: NavHostController): () -> Unit = {
                            screen.isSelected = true

                            // Keep a single copy of each tab on the back stack and restore its state
                            navController.navigate(screen.route) {

                                // If the route is on the stack, the entries above it are popped
                                // and it is kept. For example, Home→Payment→Webinar becomes
                                // Home→Payment when Payment is clicked, and launchSingleTop reuses
                                // that entry instead of pushing a second one.
                                popUpTo(screen.route) {
                                    inclusive = false
                                }
                                launchSingleTop = true
                                restoreState = true
                            }
}

/**
 * The icon is fixed at 30×30 dp and has no description of its own.
 */
internal fun NavigationItemIcon(screen: Screen): @Composable () -> Unit = {
                            Icon(
                                painter = painterResource(screen.icon),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(30.dp)
                                    .width(30.dp)
                            )
}

/**
 * The label text comes from the screen's string resource at 10 sp.
 */
internal fun NavigationItemLabel(screen: Screen): @Composable () -> Unit = {
                            Text(
                                text = stringResource(screen.resourceId),
                                fontSize = 10.sp
                            )
}
