/*
 * Robolectric UI tests of the assignment submissions opened from Home's assignments box. Both
 * tests log in through AppRule, open the MSc Data Science group and filter by course name. The
 * first test also pages to the next submission; the second has HomeViewModel fetch again after the
 * search is cleared. Rule order 0 puts AppRule outside the Compose rule, so its setup runs first
 * and its cleanup last.
 */
package com.melnonia.academiccourseapp

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import com.melnonia.academiccourseapp.ui.screens.mainscreen.view.DashBoardActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssignmentsTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * True once no node shows exactly this text, which is how the tests see a group filtered out.
     */
    private fun gone(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    /**
     * Logs in and opens the submissions from Home's assignments box: the MSc group (the last of the
     * texts, after the course pager), which opens on its first submission.
     */
    private fun openMscSubmissions(): ActivityScenario<DashBoardActivity> = app.logInToDashboard(compose).also {
        compose.waitForText("MSc Data Science")
        compose.onAllNodesWithText("MSc Data Science").let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        // Search appearing shows that the submissions screen is open.
        compose.waitForText("Search")
        // Both courses' groups; the one chosen on Home is open on its first submission.
        compose.waitForText("MBA in Digital Business")
        compose.waitForText("Statistical Learning")
        compose.onNodeWithText("Started").assertExists()
    }

    private fun searchForMbaThenClear() {
        // onNode requires a single match, so the search box must be the only text field on the
        // screen.
        compose.onNode(hasSetTextAction()).performTextInput("MBA")
        // The filter can apply after a delay, so the test waits for the MSc group to go rather
        // than checking at once.
        compose.waitFor { gone("MSc Data Science") }
        compose.onNodeWithText("MBA in Digital Business").assertExists()
        // The clear icon is found by elimination: a clickable node inside the search field that is
        // neither the field itself nor a See more arrow.
        compose.onNode(hasClickAction() and !hasContentDescription("See more") and !hasSetTextAction() and
            androidx.compose.ui.test.hasAnyAncestor(hasSetTextAction())).performClick()
        compose.waitForText("MSc Data Science")
    }

    @Test
    fun homesCourseGroupOpensItsSubmissionsWhichPageAndSearch() {
        openMscSubmissions()
        // Paging: the next arrow shows the group's second submission, evaluated with its score.
        compose.onAllNodes(hasContentDescription("See more") and hasClickAction())
            .let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        // The last See more arrow is the next-page one; Evaluated, 85 and A- belong to the second
        // submission.
        compose.waitForText("Evaluated")
        compose.onNodeWithText("85").assertExists()
        compose.onNodeWithText("A-").assertExists()

        // Search by course name keeps only the matching group; the clear icon brings all back.
        searchForMbaThenClear()
    }

    @Test
    fun aClearedSearchKeepsTheFullListWhenTheSubmissionsAreStoredAgain() {
        val dashboard = openMscSubmissions()
        searchForMbaThenClear()
        // Home's refresh stores the submissions again.
        dashboard.onActivity { ViewModelProvider(it)[HomeViewModel::class.java].doFetchDataFromRemote() }
        // Checked for two seconds rather than once, so a full list that later shrinks back to the
        // MBA group still fails. ViewModelProvider on the activity gives the same HomeViewModel
        // the dashboard already uses.
        compose.holdsFor(2000) { assertTrue(compose.onAllNodesWithText("MSc Data Science").fetchSemanticsNodes().isNotEmpty()) }
    }
}
