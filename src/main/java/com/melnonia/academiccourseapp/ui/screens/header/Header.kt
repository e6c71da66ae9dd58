/*
 * Builds the app's top bar, with a logo title, a notification bell and a profile avatar that each
 * lead to their own screen. Header only passes its controller and view model on to MyAppBar.
 * MyAppBar collects the view model's user detail and notification values with collectAsState, so
 * the bar redraws when either changes. The bell picture depends on whether notifications are
 * empty, and Coil loads the avatar and crops it to a circle.
 */
package com.melnonia.academiccourseapp.ui.screens.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.ui.screens.dashboard.Screen
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel

/**
 * The default creates a fresh controller from the current context; the bar's taps navigate through
 * whichever controller ends up here.
 */
@Composable
fun Header(controller: NavHostController = NavHostController(LocalContext.current),homeViewModel: HomeViewModel) {

    MyAppBar(controller,homeViewModel)
}

//Top bar for screen...
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyAppBar(navController: NavHostController,homeViewModel: HomeViewModel){
    // Read here so the avatar's ImageRequest builder inside the actions lambda can use it.
    val context = LocalContext.current
    //viewmodel user profile
    val profileData by homeViewModel.userDetail.collectAsState()

    // Only its emptiness matters here, since it chooses which bell drawable to show.
    val notification by homeViewModel.notificationDataItem.collectAsState()
    // The title is the app logo, beside the action icons on a white container.
    TopAppBar(
        title = ComposableSingletonsHeader.appLogo,
        actions = {
            // Fall back to the bundled avatar when no profile picture is set
            val profilePic = profileData?.profile_pic ?: R.drawable.ic_avatar

            val avatarBitmap = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(profilePic)
                    .transformations(CircleCropTransformation())
                    .build()
            )

            val notif = if(notification.isEmpty()) {
                // For example, zero items gives the plain bell and one or more gives the badged
                // bell; both are local drawable resources.
                rememberAsyncImagePainter(R.drawable.bellwithoutbadge)
            }else{
                rememberAsyncImagePainter(R.drawable.bellwithbadge)
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(end = 1.dp)
            ) {
                Image(
                    painter =notif,
                    contentDescription = null,
                    modifier= Modifier
                        .width(24.dp)
                        .height(24.dp)
                        .clickable {
                            // Tapping the bell opens the notification route from Screen.
                            navController.navigate(Screen.Notification.route)
                        },
                    alignment = Alignment.Center)

                // Padding on an empty Spacer adds 8 dp on each side, so the bell and avatar sit 16
                // dp apart.
                Spacer(modifier = Modifier.padding(horizontal = 8.dp))

                // The clip comes before clickable, so the click ripple stays inside the circle;
                // size then sets the avatar to 24 dp.
                Image(
                    painter =avatarBitmap,
                    contentDescription = null,
                    modifier= Modifier
                        .clip(CircleShape)
                        .clickable {
                            // Tapping the avatar opens the profile route.
                            navController.navigate(Screen.Profile.route)
                        }
                        .size(24.dp),
                    alignment = Alignment.Center)

                // A trailing 16 dp gap keeps the avatar away from the bar's end edge.
                Spacer(modifier = Modifier.padding(horizontal = 8.dp))
            }
        },
        colors = TopAppBarDefaults.largeTopAppBarColors(Color.White)
    )

}
