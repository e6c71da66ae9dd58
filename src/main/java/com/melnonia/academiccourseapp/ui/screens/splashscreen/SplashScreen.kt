/*
 * Drives start-up from AuthViewModel state. It starts the version check once, then waits until
 * both the version answer and the stored credentials have arrived before deciding whether to log
 * in again. A second effect reacts to that attempt and calls the matching change function on the
 * view model before it navigates.
 */
package com.melnonia.academiccourseapp.ui.screens.splashscreen

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.ui.screens.authscreens.AuthViewModel
import com.melnonia.academiccourseapp.ui.theme.LoginBackground

/**
 * Checks the app version first: below the minimum supported one it shows Update, which opens the
 * store link. Otherwise stored credentials log in again by themselves and lead to the dashboard;
 * without them, or when that login fails, the login screen follows.
 */
@Composable
fun SplashScreen(
    authViewModel: AuthViewModel,
    navController: NavHostController,
    onLogin: () -> Unit,
    onDashboard: () -> Unit
) {
    val context = LocalContext.current
    val updateNeeded by authViewModel.forcedUpdationResponse.collectAsState()
    val versionData by authViewModel.forcedUpdationData.collectAsState()
    val loggedIn by authViewModel.isLoggedin2.collectAsState()
    val autoLoginFailed by authViewModel.autoLoginFailed.collectAsState()

    LaunchedEffect(Unit) { authViewModel.forcedUpdation() }
    // An initial null means the credentials haven't been read yet, which the first effect tells
    // apart from stored empty strings.
    val credentials by authViewModel.combinedloginFlow.collectAsState(initial = null)

    // The key is credentials != null rather than the credentials, so their arrival restarts the
    // effect but later value changes don't. A null updateNeeded means the version check hasn't
    // answered yet, and then nothing happens.
    LaunchedEffect(updateNeeded, credentials != null) {
        val (username, password) = credentials ?: return@LaunchedEffect
        if (updateNeeded == false) {
            // Example: updateNeeded false with an empty password goes straight to onLogin and
            // never calls isLoggedIn.
            if (username.isEmpty() || password.isEmpty()) onLogin() else authViewModel.isLoggedIn()
        }
    }
    LaunchedEffect(loggedIn, autoLoginFailed) {
        // If both flags are true, loggedIn wins, and each run of the effect navigates at most
        // once.
        if (loggedIn == true) {
            authViewModel.changeIsLoggedInValue()
            onDashboard()
        } else if (autoLoginFailed == true) {
            authViewModel.changeAutoLoginFailed()
            onLogin()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(LoginBackground),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(R.drawable.ic_app_logo), contentDescription = null)
        if (updateNeeded == true) {
            // ACTION_VIEW lets the system pick which app opens the update link.
            Button(onClick = {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(versionData?.data?.updated_url)))
            }) { UpdateButtonLabel() }
        }
    }
}
