package com.melnonia.academiccourseapp

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnonia.academiccourseapp.ui.screens.mainscreen.view.MainActivity
import localserver.LocalServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Points the app at the local server and resets its test settings around each test. */
class AppRule : ExternalResource() {
    val server: LocalServer get() = TestServer.server

    override fun before() {
        TestServer.server
        LocalServer.resetSettings()
    }

    override fun after() = LocalServer.resetSettings()

    fun launchMain(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

    /** The activities the app started since the last call, in order. */
    fun startedIntents(): List<Intent> {
        val shadow = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        return generateSequence { shadow.nextStartedActivity }.toList()
    }
}

/**
 * Waits for the app's background work: the main looper's clock is moved on as well, since the
 * app's coroutines post their results to it.
 */
fun ComposeTestRule.waitFor(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        waitForIdle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMillis ms")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 15_000) =
    waitFor(timeoutMillis) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
