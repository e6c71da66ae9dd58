/*
 * Drives the explore-courses screen under Robolectric. Each test logs in through the app rule and
 * opens the screen from Home's last "See All". It then checks one thing: the category filter, the
 * search suggestions, the sideways suggestion carousel, or the link a card opens. The app rule has
 * order 0, so it is the outer rule: it is set up before the compose rule and torn down after it.
 * Course titles are counted with listed, which skips the carousel, so a course shown in both
 * places counts once. Opened links are read from the ACTION_VIEW intents the app rule records.
 */
package com.melnonia.academiccourseapp

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Anna's explore courses (the seeded courses she is not enrolled in): Certificate in Project
 * Management (Business), Diploma in Cyber Security (Technology), Certificate in Digital Marketing
 * (Marketing). The screen starts on the first category, Business.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreCoursesTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * The three seeded explore titles; every test decides what it expects by which of them are
     * shown.
     */
    private val pm = "Certificate in Project Management"
    private val cyber = "Diploma in Cyber Security"
    private val marketing = "Certificate in Digital Marketing"

    /**
     * Texts of the course list: outside the suggestion carousel (and chips), which scroll sideways.
     * The unmerged tree, since the screen's clickable LazyColumn merges all its texts into one node.
     */
    private val notInCarousel = !hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))

    /**
     * Counts unmerged nodes with the text outside the carousel: 0 means the course is not listed,
     * 1 means it is listed once.
     */
    private fun listed(text: String) =
        compose.onAllNodes(hasText(text) and notInCarousel, useUnmergedTree = true).fetchSemanticsNodes().size

    /** A row of the search dropdown (clickable, unlike the merged, scrollable LazyColumn). */
    private val suggestion = { name: String -> hasText(name) and hasClickAction() and !hasScrollAction() }

    /**
     * Returns the dashboard scenario for the caller's use block to close. The last "See All" is
     * taken because Home's strips each have one and the explore strip's is the last; it is
     * scrolled to first because it may be below the fold.
     */
    private fun openExplore() = app.logInToDashboard(compose).also {
        compose.waitForText(pm) // Home's explore strip, stored in Room
        compose.onAllNodesWithText("See All").onLast().performScrollTo().performClick()
        compose.waitForText("Search Courses")
        // The list is ready only when the project management course is listed once.
        compose.waitFor { listed(pm) == 1 }
    }

    @Test
    fun theSuggestionCarouselShowsEachPagesOwnCourse() {
        openExplore().use {
            val carousel = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
            // Takes a fresh snapshot of the distinct seeded titles drawn inside the carousel, as a
            // set so that a title drawn twice counts once.
            val shown = { compose.onAllNodes(hasAnyAncestor(carousel), useUnmergedTree = true).fetchSemanticsNodes()
                .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
                .filter { it in listOf(pm, cyber, marketing) }.toSet() }
            // Dragged a third of the way, the carousel shows the first page and part of the second.
            compose.onAllNodes(carousel, useUnmergedTree = true)[0].performTouchInput { down(center); moveBy(Offset(-width / 3f, 0f)) }
            // The pointer stays down while counting, so the pager has not settled on a page and
            // part of both pages is still drawn.
            compose.waitForIdle()
            assertEquals(2, shown().size)
            // Lifts the pointer so the gesture ends before the scenario is closed.
            compose.onAllNodes(carousel, useUnmergedTree = true)[0].performTouchInput { up() }
        }
    }

    /**
     * The latest ACTION_VIEW intent, or null before any; activity launches are ignored.
     */
    private fun viewIntent(): Intent? = app.startedIntents().lastOrNull { it.action == Intent.ACTION_VIEW }

    @Test
    fun exploreListsTheFirstCategorysCoursesAndACardOpensItsSite() {
        openExplore().use {
            // The screen lists "All" until the first category's courses arrive.
            compose.waitFor { listed(cyber) + listed(marketing) == 0 }
            // With cyber security and marketing gone, the first "Start Learning" outside the
            // carousel belongs to the project management card.
            compose.onAllNodes(hasText("Start Learning") and notInCarousel, useUnmergedTree = true)[0].performClick()
            compose.waitFor { viewIntent()?.data.toString() == "https://courses.example/certificate-project-management" }
        }
    }

    @Test
    fun aCategoryChipFiltersTheList() {
        openExplore().use {
            // Requiring no scroll action excludes the LazyColumn, whose merged text also contains
            // "Technology", and leaves the chip.
            compose.onNode(hasText("Technology") and hasClickAction() and !hasScrollAction()).performClick()
            compose.waitFor { listed(cyber) == 1 && listed(pm) == 0 }
            // Marketing is absent as well, so only Technology courses remain.
            assertEquals(0, listed(marketing))
        }
    }

    @Test
    fun aSuggestionOpensTheDetailWhoseViewCourseOpensTheSite() {
        openExplore().use {
            // "Certif" is a prefix of two of the three titles, so two suggestions are expected and
            // cyber security is not one of them.
            compose.onNode(hasSetTextAction()).performTextInput("Certif")
            val shown = { name: String -> compose.onAllNodes(suggestion(name)).fetchSemanticsNodes().size }
            compose.waitFor { shown(pm) == 1 && shown(marketing) == 1 }
            assertEquals(0, shown(cyber))
            compose.onNode(suggestion(marketing)).performClick()
            compose.waitForText("View Course")
            compose.waitForText(marketing)
            compose.onAllNodesWithText("View Course").onLast().performClick()
            compose.waitFor { viewIntent()?.data.toString() == "https://courses.example/certificate-digital-marketing" }
        }
    }
}
