/*
 * Tests the profile opened from the header avatar in three cases: the student's details and
 * qualifications; signing out, after which a new launch shows login; and keeping the stored LMS
 * user id when the lookup for it fails. tapAvatar waits for Home's greeting before searching,
 * because the header clickables have to be present to be found.
 */
package com.melnonia.academiccourseapp

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.melnonia.academiccourseapp.ui.screens.mainscreen.view.DashBoardActivity
import com.melnonia.academiccourseapp.ui.screens.mainscreen.view.MainActivity
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /** Logs in and taps the header's avatar. */
    private fun openProfile() {
        app.logInToDashboard(compose)
        tapAvatar()
        compose.waitForText("Sign Out")
    }

    /** Once Home greets, taps the header's avatar: the rightmost clickable in the top bar. */
    private fun tapAvatar() {
        compose.waitForText("Good day")
        val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        // Takes the rightmost clickable whose top lies above 300 px; maxBy throws if there is
        // none.
        val avatar = nodes.filter { it.boundsInRoot.top < 300f }.maxBy { it.boundsInRoot.left }.id
        // Matched by its id: an index into the clickables would shift when Home's course card appears.
        compose.onNode(SemanticsMatcher("avatar") { it.id == avatar }).performClick()
    }

    @Test
    fun avatarOpensTheStudentsProfile() {
        openProfile()
        compose.waitForText("Anna Rossi")
        compose.waitForText("Milan, Lombardy")
        compose.onNodeWithText("Educational Qualification").performClick()
        compose.waitForText("Bachelor's Degree")
    }

    @Test
    fun signOutReturnsToLoginAndTheNextStartShowsLogin() {
        openProfile()
        compose.onNodeWithText("Sign Out").performClick()
        // Sign-out is confirmed by MainActivity being started; the new launch below then shows
        // which screen a fresh start reaches.
        compose.waitFor { app.startedIntents().any { it.component?.className == MainActivity::class.java.name } }
        app.launchMain()
        // The login form's link shows that the next start did not log in by itself.
        compose.waitForText("Forgot Password?")
    }

    /**
     * Reads newlmsuserId from the dashboard's data store through the app rule; it is null until
     * stored.
     */
    private fun lmsUserId(dashboard: ActivityScenario<DashBoardActivity>) = app.stored(dashboard, "newlmsuserId") { it.dataStore }

    @Test
    fun aFailedLmsIdLookupKeepsTheStoredId() {
        // The id is read inside use and returned from the block, and the first dashboard is closed
        // before the second launch.
        val id = app.logInToDashboard(compose).use { first ->
            compose.waitFor { lmsUserId(first) != null }
            lmsUserId(first)
        }
        // The id stored by the first run must be a number.
        assertNotNull(id?.toIntOrNull())
        // Home and the profile look the id up again on the next start; both lookups fail (and
        // the profile, which needs the id for its image, keeps its spinner).
        LocalServer.failPath("/prod/api/getUserId")
        val dashboard = app.launchDashboard()
        tapAvatar()
        // At least two failures, Home's lookup and the profile's, before the id is compared.
        compose.waitFor { LocalServer.failedRequests() >= 2 }
        // The id read from the new dashboard must still equal the one stored by the first run.
        compose.holdsFor { assertEquals(id, lmsUserId(dashboard)) }
    }
}
