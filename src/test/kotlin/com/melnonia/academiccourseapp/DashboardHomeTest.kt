/*
 * Robolectric tests of the dashboard's Home tab against the local server. They check that the
 * student's data shows and that module and resume buttons open portal pages whose URL carries the
 * encoded user id. They also check that a failing encryption endpoint crashes nothing and that a
 * second launch shows no extra module entries.
 */
package com.melnonia.academiccourseapp

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardHomeTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun homeShowsTheStudentsData() {
        app.logInToDashboard(compose)
        compose.waitForText("Good day")
        compose.waitForText("MBA in Digital Business")
        compose.waitForText("Strategic Management")
        compose.waitForText("Anna")
    }

    private fun waitForPage(page: String): String {
        var url = ""
        compose.waitFor {
            // startedIntents drains what it returns, so a url found in an earlier round is kept
            // when a later round sees no new ACTION_VIEW intent.
            url = app.startedIntents().firstOrNull { it.action == Intent.ACTION_VIEW }?.dataString ?: url
            url.contains("Page=$page")
        }
        return url
    }

    @Test
    fun aModuleCardOpensItsPortalPageWithTheEncodedIds() {
        app.logInToDashboard(compose)
        compose.waitForText("Strategic Management")
        // The first Go to Module button that shares a parent with the Strategic Management title.
        compose.onAllNodes(hasText("Go to Module") and hasAnySibling(hasText("Strategic Management")))[0].performClick()
        val url = waitForPage("ModuleDetails")
        // encodeId gives the encoded form the server expects for user 5101, so the test doesn't
        // spell that value out.
        assertTrue(url, url.contains("UserId=" + app.server.encodeId("5101")))
    }

    @Test
    fun resumeLearningOpensTheUnitPage() {
        app.logInToDashboard(compose)
        compose.waitForText("Resume Learning")
        compose.onAllNodesWithText("Resume Learning")[0].performClick()
        val url = waitForPage("UnitDetailView")
        assertTrue(url, url.contains("UserId=" + app.server.encodeId("5101")))
    }

    @Test
    fun homeStaysUpWhenTheEncryptionServiceFails() {
        LocalServer.failPath("/api/User/EncriptDecrypt")
        app.logInToDashboard(compose)
        compose.waitForText("Strategic Management")
        // Waiting for a failed request makes sure the failing call was really made before the
        // crash check runs.
        compose.waitFor { LocalServer.failedRequests() > 0 }
        app.assertNoCrashFor(compose)
    }

    @Test
    fun aSecondVisitDoesNotRepeatTheCourses() {
        fun modules() = compose.onAllNodesWithText("Strategic Management").fetchSemanticsNodes().size
        // The first dashboard's module count is taken while it's open, and use closes it before
        // the second launch.
        val firstVisit = app.logInToDashboard(compose).use { compose.waitForText("Strategic Management"); modules() }
        app.launchDashboard()
        compose.waitForText("Resume Learning")
        compose.waitForText("Strategic Management")
        // Equal counts mean the second launch didn't add the stored courses again.
        assertEquals(firstVisit, modules())
    }
}
