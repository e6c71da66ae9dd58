package com.melnonia.academiccourseapp

import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
}
