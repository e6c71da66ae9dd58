/*
 * Tests the Payment tab and Home's dues button against the seeded fees. It covers unpaid fees with
 * due dates, moving to the second course, opening the payment page exactly once, and a fee marked
 * paid appearing in the history. onPaymentTab logs in, opens the tab, runs the check and then
 * closes the dashboard scenario through use.
 */
package com.melnonia.academiccourseapp

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /** Logs in, opens the Payment tab (first course selected), runs [check], closes the dashboard. */
    private fun onPaymentTab(check: () -> Unit) = app.logInToDashboard(compose).use {
        compose.waitForText("Payment")
        // Index 0 is taken because more than one node may carry the text "Payment".
        compose.onAllNodesWithText("Payment")[0].performClick()
        compose.waitForText("MBA in Digital Business")
        check()
    }

    @Test
    fun paymentTabListsTheUnpaidFeesOfTheSelectedCourseWithDueDates() = onPaymentTab {
        // The amount is shown as a Double, hence the trailing ".0".
        compose.waitForText("$1500.0")
        // Fee 1 of the seed falls due in 10 days.
        val due = LocalDate.now().plusDays(10)
        // Day, month and year are separate texts, each formatted in the default locale; for
        // example, with a due date in March, the month text is that locale's short March.
        for (part in listOf("dd", "MMM", "yyyy")) {
            compose.onAllNodesWithText(due.format(DateTimeFormatter.ofPattern(part, Locale.getDefault())))[0].assertExists()
        }
        // The switcher's right arrow moves on to the other course and its fee.
        compose.onAllNodesWithContentDescription("See more")[1].performClick()
        compose.waitForText("MSc Data Science")
        compose.waitForText("$1250.0")
    }

    @Test
    fun payNowOpensThePaymentPageOnceForThatUserAndCourse() = onPaymentTab {
        compose.waitForText("Pay Now")
        compose.onAllNodesWithText("Pay Now")[0].performClick()
        val opened = mutableListOf<Intent>()
        // Accumulates because a later call may not repeat earlier intents; the lambda returns true
        // once any intent is seen.
        compose.waitFor { opened += app.startedIntents(); opened.isNotEmpty() }
        // Nothing more opens while the app goes on (the user name may still emit).
        runCatching { compose.waitFor(2_000) { opened += app.startedIntents(); false } }
        // single() fails if a second start was collected.
        val view = opened.single()
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The page, course 101 and user 5101 are read from the link's path and query.
        assertEquals("PaymentInitiation", view.data!!.lastPathSegment)
        assertEquals("101", view.data!!.getQueryParameter("CId"))
        assertEquals("5101", view.data!!.getQueryParameter("UId"))
    }

    @Test
    fun aFeeTheTestMarksPaidShowsInTheHistory() {
        // Fee 2 (MBA, instalment 4, $1500 less $100 discount); the other tests don't read it.
        app.server.markFeePaid(2)
        onPaymentTab { compose.waitForText("Module Fee : $1400") }
    }

    @Test
    fun homeShowsClearDuesForACourseWithUnpaidFees() {
        app.logInToDashboard(compose).use {
            compose.waitForText("Clear Dues")
            // The result is dropped, so the wait below finds the dues link and not an earlier
            // start.
            app.startedIntents()
            // substring is used because the button's text holds more than "Clear Dues".
            compose.onAllNodesWithText("Clear Dues", substring = true)[0].performClick()
            var view: Intent? = null
            compose.waitFor { view = app.startedIntents().firstOrNull { it.action == Intent.ACTION_VIEW }; view != null }
            assertEquals("PaymentInitiation", view!!.data!!.lastPathSegment)
            assertEquals("101", view!!.data!!.getQueryParameter("CId"))
        }
    }
}
