/*
 * Tests start and login from the main activity. It covers the splash routing to login or to an
 * update offer, and a login that stores an encrypted password and logs in by itself on the next
 * start. It also covers server and encryption failures shown as a "Server Error" toast, a wrong
 * password, an empty email, and the recovery mail. Toasts are read through Robolectric's
 * ShadowToast. Reaching the dashboard is detected from the activity intents the app rule records,
 * not from the dashboard's screen.
 */
package com.melnonia.academiccourseapp

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.melnonia.academiccourseapp.ui.screens.mainscreen.view.DashBoardActivity
import com.melnonia.academiccourseapp.ui.screens.mainscreen.view.MainActivity
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * Polls the latest toast; contains allows extra text around the message, and while there is no
     * toast yet the comparison is false and the wait goes on.
     */
    private fun waitForToast(text: String) =
        compose.waitFor { ShadowToast.getTextOfLatestToast()?.toString()?.contains(text) == true }

    private fun waitForDashboard() =
        compose.waitFor { app.startedIntents().any { it.component?.className == DashBoardActivity::class.java.name } }

    @Test
    fun splashGoesToLoginWithoutStoredCredentials() {
        app.launchMain()
        compose.waitForText("Forgot Password?")
    }

    @Test
    fun splashOffersUpdateWhenTheServerAsksForANewerVersion() {
        // Set before launch, so the splash's version check already sees it.
        LocalServer.setMinSupportVersion("9")
        app.launchMain()
        compose.waitForText("Update")
        compose.onNodeWithText("Update").performClick()
        // single() fails unless the Update button started exactly one intent.
        val view = app.startedIntents().single()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.dataString!!.isNotEmpty())
    }

    /** A value the app stored, read through the login screen's view model. */
    private fun stored(main: ActivityScenario<MainActivity>, key: String) = app.stored(main, key) { it.authViewModel.dataStore }

    /**
     * Launches the app, submits the seeded student's credentials and returns the scenario, so
     * callers can read stored values and close it.
     */
    private fun logInAsAnna() = app.launchMain().also { app.logIn(compose, it, "anna.rossi@example.com", "Anna#2024") }

    @Test
    fun loginOpensTheDashboardAndTheNextStartLogsInByItself() {
        logInAsAnna().use {
            waitForDashboard()
            // The password kept for the next start is stored encrypted, not as typed.
            compose.waitFor { stored(it, "loginPassword") != null }
            assertFalse(stored(it, "loginPassword")!!.contains("Anna#2024"))
        }
        // The first scenario is closed by now; reaching the dashboard with nothing typed shows the
        // automatic login.
        app.launchMain()
        waitForDashboard()
    }

    @Test
    fun aLoginTheServerFailsIsAServerErrorAndStoresNoIds() {
        // Set before login, so the first login request fails.
        LocalServer.failPath("/api/Login/LoginActivity")
        val main = logInAsAnna()
        waitForToast("Server Error")
        // Neither the user id nor the login record id is stored after the failed login.
        assertNull(stored(main, "userId"))
        assertNull(stored(main, "loginDetId"))
    }

    @Test
    fun aLoginWhoseIdEncryptionFailsIsAServerError() {
        // Only the id encryption call fails; the login request itself still gets an answer.
        LocalServer.failPath("/Encript")
        logInAsAnna()
        waitForToast("Server Error")
    }

    @Test
    fun anAutoLoginWhoseIdEncryptionFailsShowsTheLoginScreen() {
        logInAsAnna().use { waitForDashboard() }
        LocalServer.failPath("/Encript")
        app.launchMain()
        compose.waitForText("Forgot Password?")
        // Exactly one request failed: the automatic login's encryption call.
        assertEquals(1, LocalServer.failedRequests())
    }

    @Test
    fun wrongPasswordIsRefused() {
        app.logIn(compose, app.launchMain(), "anna.rossi@example.com", "wrong")
        waitForToast("Invalid Username Or Password")
    }

    @Test
    fun emptyEmailIsAskedFor() {
        app.launchMain()
        compose.waitForText("Log In")
        compose.onNodeWithText("Log In").performClick()
        // Checked right after the click with no wait, so the empty-email message is raised before
        // any request completes.
        assertEquals("Email is Required", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun forgotPasswordSendsTheRecoveryMail() {
        app.launchMain()
        compose.waitForText("Forgot Password?")
        compose.onNodeWithText("Forgot Password?").performClick()
        compose.waitForText("email Id")
        // The field is found by its label text.
        compose.onNodeWithText("email Id").performTextInput("marco.bianchi@example.com")
        compose.onNodeWithText("Submit").performClick()
        waitForToast("Recovery Mail Have sent")
        // The server recorded exactly one recovery mail, sent to the typed address.
        assertEquals(listOf("marco.bianchi@example.com"), app.server.sentRecoveryMails())
    }
}
