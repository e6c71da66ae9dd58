/*
 * Hosts the logged-in dashboard's Compose UI. The six view models come from viewModels(), so they
 * belong to this activity and outlive configuration changes. BuildContent passes all of them to
 * DashBoardScreen. Both exit callbacks lead to returnToLogin, which starts MainActivity and then
 * finishes this activity.
 */
package com.melnonia.academiccourseapp.ui.screens.mainscreen.view

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.melnonia.academiccourseapp.base.BaseActivity
import com.melnonia.academiccourseapp.ui.screens.authscreens.AuthViewModel
import com.melnonia.academiccourseapp.ui.screens.dashboard.DashBoardScreen
import com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels.DiscussionWebinarViewModel
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel.ModuleViewModel
import com.melnonia.academiccourseapp.ui.screens.payment.PaymentViewModel
import com.melnonia.academiccourseapp.ui.screens.profile.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The logged-in student's dashboard; ending the session returns to MainActivity's login. */
@AndroidEntryPoint(BaseActivity::class)
class DashBoardActivity : Hilt_DashBoardActivity() {

    /**
     * Hilt fills this when the activity is created. This class doesn't read it, but tests use it
     * to check what the app stored.
     */
    @Inject
    lateinit var dataStore: DataStore<Preferences>

    private val authViewModel: AuthViewModel by viewModels()
    private val discussionWebinarViewModel: DiscussionWebinarViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    private val paymentViewModel: PaymentViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    private val moduleViewModel: ModuleViewModel by viewModels()

    override fun setUpObserver() {
    }

    @Composable
    override fun BuildContent() {
        // The last two arguments are the same function, so both ways out of the dashboard end the
        // session in the same way.
        DashBoardScreen(
            authViewModel, discussionWebinarViewModel, profileViewModel, paymentViewModel,
            homeViewModel, moduleViewModel, ::returnToLogin, ::returnToLogin
        )
    }

    private fun returnToLogin() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing after starting MainActivity takes the dashboard off the back stack, so
        // pressing back on the login screen can't return to it.
        finish()
    }
}
