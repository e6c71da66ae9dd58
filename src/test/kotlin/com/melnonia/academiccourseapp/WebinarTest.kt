package com.melnonia.academiccourseapp

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.melnonia.academiccourseapp.ui.screens.mainscreen.view.DashBoardActivity
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The carousel's slide timer and the Register delay run on the compose test clock: once the carousel
 * shows, the tests stop that clock (autoAdvance off) and move it themselves, so the pages stay put.
 */
@RunWith(RobolectricTestRunner::class)
class WebinarTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /** The carousel's first three webinars by their speaker, shown only on the card. */
    private val speakers = listOf("Elena Conti", "Paolo Neri", "Giulia Ferri")

    private fun openWebinarTab(): ActivityScenario<DashBoardActivity> {
        val dashboard = app.logInToDashboard(compose)
        compose.waitForText("Good day")
        compose.onNodeWithText("Webinar").performClick()
        return dashboard
    }

    private fun waitForCarouselThenStopClock() {
        compose.waitForText("Register Now")
        compose.mainClock.autoAdvance = false
    }

    /** The speaker of the one page on screen, null while two pages are. */
    private fun shownSpeaker(): String? =
        speakers.filter { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }.singleOrNull()

    /** Moves the clock frame by frame until the carousel has just settled on another page. */
    private fun nextSlide(): String {
        val before = shownSpeaker()
        repeat(500) {
            compose.mainClock.advanceTimeByFrame()
            shownSpeaker()?.let { if (it != before) return it }
        }
        throw AssertionError("the carousel did not slide")
    }

    private fun countdownSeconds(): Long {
        val text = compose.onAllNodesWithText("Upcoming webinar starts in", substring = true)
            .fetchSemanticsNodes().single().config[SemanticsProperties.Text].joinToString()
        val (d, h, m, s) = Regex("""starts in (\d+) Days (\d\d):(\d\d):(\d\d)""").find(text)!!.destructured
        return ((d.toLong() * 24 + h.toLong()) * 60 + m.toLong()) * 60 + s.toLong()
    }

    private fun views(): List<String> = app.startedIntents().filter { it.action == Intent.ACTION_VIEW }.map { it.dataString!! }

    @Test
    fun carouselShowsTheNextWebinarWithACountdownThatDecreases() = openWebinarTab().use {
        waitForCarouselThenStopClock()
        compose.onNodeWithText("Webinars").assertExists()
        // The soonest webinar is the first page and the list's first row.
        assertEquals("Elena Conti", shownSpeaker())
        assertEquals(2, compose.onAllNodesWithText("AI in Business Analytics").fetchSemanticsNodes().size)
        shadowOf(Looper.getMainLooper()).idle()
        compose.mainClock.advanceTimeByFrame()
        val first = countdownSeconds()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        compose.mainClock.advanceTimeByFrame()
        assertTrue(countdownSeconds() <= first - 2)
    }

    @Test
    fun carouselSlidesByItselfEveryThreeSeconds() = openWebinarTab().use {
        waitForCarouselThenStopClock()
        assertEquals("Paolo Neri", nextSlide())
        val settled = compose.mainClock.currentTime
        assertEquals("Giulia Ferri", nextSlide())
        assertTrue(compose.mainClock.currentTime - settled >= 3000)
        assertEquals("Elena Conti", nextSlide())
    }

    @Test
    fun registerNowOpensTheEventLinkOnce() = openWebinarTab().use {
        waitForCarouselThenStopClock()
        assertEquals("Paolo Neri", nextSlide())
        // Past the 2 s after which the button used to turn itself off; the next slide is at 3 s.
        compose.mainClock.advanceTimeBy(2100)
        app.startedIntents()
        compose.onNodeWithText("Register Now").performClick()
        assertEquals(listOf("https://events.example/webinars/leading-hybrid-teams"), views())
        // A second tap before enableRegisterAfterDelay turns it back on is ignored.
        compose.onNodeWithText("Register Now").performClick()
        assertEquals(emptyList<String>(), views())
    }

    @Test
    fun anUpcomingRowOpensItsLink() = openWebinarTab().use {
        waitForCarouselThenStopClock()
        app.startedIntents()
        compose.onNodeWithText("Writing a Strong Dissertation").performClick()
        assertEquals(listOf("https://events.example/webinars/strong-dissertation"), views())
    }

    @Test
    fun noUpcomingWebinarsShowsNoData() {
        LocalServer.setWebinarsHidden(true)
        openWebinarTab().use {
            val end = System.currentTimeMillis() + 2000
            compose.waitFor { System.currentTimeMillis() > end }
            compose.onNodeWithText("No Data to show here").assertExists()
            compose.onNodeWithText("Upcoming Webinar").assertDoesNotExist()
        }
    }
}
