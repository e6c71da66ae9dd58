/*
 * Checks the notification list opened from the header bell in three cases. The first is the seeded
 * student's items and the link "Pay Fee" opens. The second is a student with no notifications. The
 * third is a failing notification request, which must show the same empty state without a crash.
 */
package com.melnonia.academiccourseapp

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /** The bell is the header's icon left of the avatar: second from the right in the top bar. */
    private fun tapTheBell() {
        // Takes clickables whose top lies above 300 px and sorts them right to left; index 1 skips
        // the avatar.
        val bell = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top < 300f }.sortedByDescending { it.boundsInRoot.left }[1]
        // The node comes from fetched semantics, so its OnClick action is called directly; the !!
        // throws if the node has no click lambda.
        bell.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun bellOpensTheListAndPayFeeOpensItsLink() = app.logInToDashboard(compose).use {
        compose.waitForText("Good day")
        tapTheBell()
        compose.waitForText("Project due soon")
        compose.waitForText("New reading list")
        compose.onAllNodesWithText("Pay Fee")[0].performClick()
        // single() fails unless exactly one intent was started.
        val view = app.startedIntents().single()
        assertEquals(Intent.ACTION_VIEW, view.action)
        // User 5101 and course 102 go into the payment link as plain query values.
        assertEquals(app.server.baseUrl() + "PaymentInitiation?UId=5101&CId=102", view.dataString)
    }

    @Test
    fun aStudentWithoutNotificationsSeesNoNotifications() =
        app.logInToDashboard(compose, "marco.bianchi@example.com", "Marco#2024").use {
            compose.waitForText("Good day")
            tapTheBell()
            compose.waitForText("No Notifications")
        }

    @Test
    fun aFailedNotificationRequestShowsNoNotifications() {
        // Set before login, so the first notification fetch already fails.
        LocalServer.failPath("/api/Notification")
        app.logInToDashboard(compose)
        compose.waitForText("Good day")
        tapTheBell()
        compose.waitForText("No Notifications")
        // Shows that the request reached the server and failed, so the empty state came from that
        // failure.
        compose.waitFor { LocalServer.failedRequests() > 0 }
        app.assertNoCrashFor(compose)
    }
}
