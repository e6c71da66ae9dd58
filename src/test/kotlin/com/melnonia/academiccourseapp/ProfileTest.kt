package com.melnonia.academiccourseapp

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.melnonia.academiccourseapp.ui.screens.mainscreen.view.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /** Logs in and taps the header's avatar: the rightmost clickable in the top bar. */
    private fun openProfile() {
        app.logInToDashboard(compose)
        compose.waitForText("Good day")
        val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val avatar = nodes.filter { it.boundsInRoot.top < 300f }.maxBy { it.boundsInRoot.left }.id
        // Matched by its id: an index into the clickables would shift when Home's course card appears.
        compose.onNode(SemanticsMatcher("avatar") { it.id == avatar }).performClick()
        compose.waitForText("Sign Out")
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
        compose.waitFor { app.startedIntents().any { it.component?.className == MainActivity::class.java.name } }
        app.launchMain()
        compose.waitForText("Forgot Password?")
    }
}
