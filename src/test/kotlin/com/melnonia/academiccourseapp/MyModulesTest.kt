/*
 * Covers the My Modules screen. Each test logs in, opens the screen from Home's first "See All",
 * and then checks one of these: the selected course's module grid, the arrow that switches to the
 * next enrolled course, the status chip filter, or the portal link a module opens. openMyModules
 * waits until Home's greeting is gone, so later text lookups only see the modules screen.
 */
package com.melnonia.academiccourseapp

import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlin.math.abs
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyModulesTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /** Logs Anna in and opens My Modules from the modules strip's "See All" on Home. */
    private fun openMyModules() {
        app.logInToDashboard(compose)
        compose.waitForText("Strategic Management")
        // Index 0: Home's modules strip comes before the explore strip, whose "See All" is the
        // last one.
        compose.onAllNodesWithText("See All")[0].performClick()
        compose.waitForText("Go to Module")
        // Waiting for the greeting to disappear as well shows that Home has been left, so its
        // copies of module names no longer match.
        compose.waitFor { compose.onAllNodesWithText("Good day", substring = true).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun showsTheSelectedCoursesModulesAndItsCurrentModule() {
        openMyModules()
        compose.waitForText("MBA in Digital Business")
        // The current ("In Progress") module's card: its project and name.
        compose.onNodeWithText("Change Plan").assertExists()
        for (module in listOf("Strategic Management", "Digital Operations", "Business Analytics")) {
            compose.onNodeWithText(module).assertExists()
        }
        // The name is counted rather than asserted to exist, because onNodeWithText fails when two
        // nodes match and this name shows twice.
        compose.onAllNodesWithText("Leadership and Change").assertCountEquals(2)
        // The grid follows the course's sortOrder: Strategic Management (1) above Business Analytics (4).
        val top = { module: String -> compose.onNodeWithText(module).fetchSemanticsNode().boundsInRoot.top }
        assertTrue(top("Strategic Management") < top("Business Analytics"))
    }

    @Test
    fun nextArrowSwitchesToTheSecondEnrolledCourse() {
        openMyModules()
        compose.waitForText("MBA in Digital Business")
        // Opening the screen fetches the first course's modules again; a later answer to it would
        // overwrite the second course's, so let it land first.
        val settled = System.currentTimeMillis() + 2_000
        compose.waitFor { System.currentTimeMillis() > settled }
        // The second "See more" node is the course switcher's right arrow.
        compose.onAllNodesWithContentDescription("See more")[1].performClick()
        compose.waitForText("MSc Data Science")
        compose.waitForText("Data Engineering")
        // The first course's modules are gone, so the grid was replaced rather than extended.
        compose.onNodeWithText("Strategic Management").assertDoesNotExist()
    }

    @Test
    fun statusChipFiltersTheGrid() {
        openMyModules()
        // The Completed chip keeps the two modules checked below and drops Business Analytics.
        compose.onNodeWithText("Completed").performClick()
        compose.waitFor { compose.onAllNodesWithText("Business Analytics").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Strategic Management").assertExists()
        compose.onNodeWithText("Digital Operations").assertExists()
    }

    @Test
    fun aModuleOpensItsPortalPage() {
        openMyModules()
        // The result is dropped, so that started[0] below is the module's link and not an earlier
        // start.
        app.startedIntents()
        // A grid row's two cards share one parent: the module's button is the one below its name.
        val name = compose.onNodeWithText("Digital Operations").fetchSemanticsNode().boundsInRoot
        // These are the clickables beside the name, which include the buttons of both cards in the
        // row. The button whose centre x lies within 1 px of the name's centre belongs to this
        // module.
        val buttons = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Digital Operations")))
        buttons[buttons.fetchSemanticsNodes().indexOfFirst { abs(it.boundsInRoot.center.x - name.center.x) < 1f }].performClick()
        var started: List<Intent> = emptyList()
        compose.waitFor { app.startedIntents().also { started = it }.isNotEmpty() }
        assertEquals(Intent.ACTION_VIEW, started[0].action)
        val url = started[0].data.toString()
        val server = app.server
        // The user, course and module ids go through the server's encodeId, so the expected link
        // is built with that same encoding.
        assertEquals(
            "https://portal.example/AppUserDetails?Page=ModuleDetails&UserId=${server.encodeId("5101")}" +
                "&CourseId=${server.encodeId("101")}&ModuleId=${server.encodeId("1012")}",
            url
        )
    }
}
