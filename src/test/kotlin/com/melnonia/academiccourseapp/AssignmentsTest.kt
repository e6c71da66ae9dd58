package com.melnonia.academiccourseapp

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssignmentsTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private fun gone(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    @Test
    fun homesCourseGroupOpensItsSubmissionsWhichPageAndSearch() {
        app.logInToDashboard(compose)
        compose.waitForText("MSc Data Science")
        // Home's assignments box: the MSc group (the last of the texts, after the course pager).
        compose.onAllNodesWithText("MSc Data Science").let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        compose.waitForText("Search")
        // Both courses' groups; the one chosen on Home is open on its first submission.
        compose.waitForText("MBA in Digital Business")
        compose.waitForText("Statistical Learning")
        compose.onNodeWithText("Started").assertExists()
        // Paging: the next arrow shows the group's second submission, evaluated with its score.
        compose.onAllNodes(hasContentDescription("See more") and hasClickAction())
            .let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        compose.waitForText("Evaluated")
        compose.onNodeWithText("85").assertExists()
        compose.onNodeWithText("A-").assertExists()

        // Search by course name keeps only the matching group; the clear icon brings all back.
        compose.onNode(hasSetTextAction()).performTextInput("MBA")
        compose.waitFor { gone("MSc Data Science") }
        compose.onNodeWithText("MBA in Digital Business").assertExists()
        compose.onNode(hasClickAction() and !hasContentDescription("See more") and !hasSetTextAction() and
            androidx.compose.ui.test.hasAnyAncestor(hasSetTextAction())).performClick()
        compose.waitForText("MSc Data Science")
    }
}
