/*
 * Runs the pre-dashboard flow as a Compose navigation graph inside a Hilt-injected activity. The
 * graph starts at the splash route. From there it goes to login, or it hands off to
 * DashBoardActivity and finishes. From login it can open the forgot-password screens or also move
 * to the dashboard. The view models come from `viewModels()`, so they are scoped to this activity
 * and outlive recompositions. The one AuthViewModel is shared by the splash, login and
 * forgot-password screens.
 */
package com.melnonia.academiccourseapp.ui.screens.mainscreen.view

import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melnonia.academiccourseapp.base.BaseActivity
import com.melnonia.academiccourseapp.ui.nads.ForgotPassword
import com.melnonia.academiccourseapp.ui.screens.authscreens.AuthViewModel
import com.melnonia.academiccourseapp.ui.screens.dashboard.Screen
import com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels.DiscussionWebinarViewModel
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import com.melnonia.academiccourseapp.ui.screens.mainscreen.viewmodel.MyViewModel
import com.melnonia.academiccourseapp.ui.screens.profile.ProfileViewModel
import com.melnonia.academiccourseapp.ui.screens.splashscreen.SplashScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.LoginScreen

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    private val discussionWebinarViewModel: DiscussionWebinarViewModel by viewModels()
    val authViewModel: AuthViewModel by viewModels()
    private val profileViewModel : ProfileViewModel by viewModels()

        val viewModel: MyViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()

    override fun setUpObserver() {

    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun BuildContent(){

        // Forces light mode on every composition of this content, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        val navController = rememberNavController()
           // Built on each composition, and used only by the splash route's second callback.
           val intent = Intent(this, DashBoardActivity::class.java)

            NavHost(navController, startDestination = Screen.Splash.route) {
                composable(route = Screen.Splash.route) {
                    SplashScreen(authViewModel, navController,
                         {
                             // Popping the splash route inclusively removes it from the back
                             // stack, so back from login doesn't return to splash.
                             navController.navigate(Screen.Login.route) {
                                 popUpTo(Screen.Splash.route) {
                                     inclusive = true
                                 }
                             }
                         }
                        ,{
                            // Finishing after the start leaves DashBoardActivity without this
                            // activity under it, so back won't reopen splash.
                            startActivity(intent)
                            finish()
                        })
                }

                composable(route = Screen.Login.route) {
                    val localContext = LocalContext.current
                    LoginScreen(authViewModel, navController,
                         {
                             navController.navigate(Screen.ForgetPassword.route)
                        },
                         {
                             // Uses the composition's context instead of the activity's `this` to
                             // start the dashboard, then finishes this activity.
                             val intent = Intent(localContext, DashBoardActivity::class.java)
                             localContext.startActivity(intent)
                             finish()
                        })

                }
                composable(route = Screen.ForgetPassword.route) {
                    // The second argument is an empty lambda, so any event ForgotPassword reports
                    // through it does nothing here.
                    ForgotPassword(authViewModel, {
                    })
                }

                // Route content comes from `forgotPasswordSndScreenContent`, which ignores the
                // back stack entry it is given.
                composable(route = Screen.ForgetPasswordNdScreen.route, content = forgotPasswordSndScreenContent)

            }

    }

    override fun onStart() {
        super.onStart()
    }

}

@Composable
fun HomeScreenPrev() {

}
