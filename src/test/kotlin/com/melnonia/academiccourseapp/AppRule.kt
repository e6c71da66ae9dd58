/*
 * Shared setup for Robolectric tests that drive the real app against LocalServer. before makes
 * sure the server is up, resets its settings, installs the fake key store and records uncaught
 * exceptions. after closes every scenario opened through launch and resets the server once more.
 * Tests reach a logged-in dashboard through launchMain, logIn and logInToDashboard. They wait on
 * the app's asynchronous work with waitFor, holdsFor and waitForText, which move the main looper
 * on.
 */
package com.melnonia.academiccourseapp

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnonia.academiccourseapp.ui.screens.mainscreen.view.DashBoardActivity
import com.melnonia.academiccourseapp.ui.screens.mainscreen.view.MainActivity
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Points the app at the local server and resets its test settings around each test. */
class AppRule : ExternalResource() {
    val server: LocalServer get() = TestServer.server

    /** What reached a thread's uncaught-exception handler: on a device, each of these ends the app. */
    val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()

    override fun before() {
        // The value is discarded; the read is there so that the server exists before its settings
        // are reset.
        TestServer.server
        LocalServer.resetSettings()
        FakeAndroidKeyStore.install()
        // Replaces the JVM-wide default handler, so a crash on any thread lands in crashes. That
        // list is copy-on-write because the handler may add to it from another thread while the
        // test thread reads it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
    }

    /** Lets the app work on for a moment, failing with its first crash, if it has one. */
    fun assertNoCrashFor(compose: ComposeTestRule, millis: Long = 1000) = compose.holdsFor(millis) {
        // Only the first crash is reported, attached as the cause.
        crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
    }

    /** The text the app stored under [key], read from the DataStore that the activity holds. */
    fun <A : android.app.Activity> stored(scenario: ActivityScenario<A>, key: String, dataStore: (A) -> DataStore<Preferences>): String? {
        var value: String? = null
        // onActivity runs the block on the main thread and returns after it, so value is set by
        // the time it's returned. runBlocking waits for DataStore's first snapshot, and a missing
        // key gives null.
        scenario.onActivity { runBlocking { value = dataStore(it).data.first()[stringPreferencesKey(key)] } }
        return value
    }

    private val scenarios = mutableListOf<ActivityScenario<*>>()

    override fun after() {
        // Activities left open would keep their compositions registered for the next test.
        scenarios.forEach { runCatching { it.close() } }
        // Reset after as well as before, so a failPath or similar setting doesn't outlast its
        // test.
        LocalServer.resetSettings()
    }

    /**
     * Recorded so that after can close it even when the test fails.
     */
    fun <A : android.app.Activity> launch(activity: Class<A>): ActivityScenario<A> =
        ActivityScenario.launch(activity).also { scenarios += it }

    fun launchMain(): ActivityScenario<MainActivity> = launch(MainActivity::class.java)

    /**
     * Types the credentials into the login screen once the app holds its API token (a person types
     * slower than the token request takes), then taps Log In.
     */
    fun logIn(compose: ComposeTestRule, main: ActivityScenario<MainActivity>, email: String, password: String) {
        compose.waitForText("Log In")
        compose.waitFor {
            var token: Any? = null
            main.onActivity { token = it.authViewModel.getToken.value }
            token != null
        }
        compose.onNodeWithText("Enter Email Address").performTextInput(email)
        compose.onNodeWithText("Enter Password").performTextInput(password)
        compose.onNodeWithText("Log In").performClick()
    }

    /**
     * Logs the student in through MainActivity's login screen, then opens the dashboard that the
     * login started (Robolectric records started activities without launching them).
     */
    fun logInToDashboard(
        compose: ComposeTestRule,
        email: String = "anna.rossi@example.com",
        password: String = "Anna#2024"
    ): ActivityScenario<DashBoardActivity> {
        // use closes the login activity's scenario once the dashboard intent is recorded, before
        // the dashboard itself is launched.
        launchMain().use {
            logIn(compose, it, email, password)
            // This drains the recorded intents, so later calls to startedIntents see only what the
            // dashboard starts.
            compose.waitFor { startedIntents().any { it.component?.className == DashBoardActivity::class.java.name } }
        }
        return launchDashboard()
    }

    fun launchDashboard(): ActivityScenario<DashBoardActivity> = launch(DashBoardActivity::class.java)

    /** The activities the app started since the last call, in order. */
    fun startedIntents(): List<Intent> {
        val shadow = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // nextStartedActivity removes and returns the oldest recorded intent and gives null when
        // none remain, which ends the sequence; each started intent is therefore returned by one
        // call only.
        return generateSequence { shadow.nextStartedActivity }.toList()
    }
}

/**
 * Waits for the app's background work: the main looper's clock is moved on as well, since the
 * app's coroutines post their results to it.
 */
fun ComposeTestRule.waitFor(timeoutMillis: Long = 60_000, condition: () -> Boolean) {
    // Each round lets Compose settle, checks the condition and fails once past the deadline. It
    // then runs main-looper tasks due in the next 100 ms and sleeps 20 ms so real background
    // threads can work.
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        waitForIdle()
        if (condition()) return
        // The deadline is checked after the condition, so a condition met on the last round still
        // passes.
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMillis ms")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** Runs the check again and again while the app's background work goes on for a while. */
fun ComposeTestRule.holdsFor(millis: Long = 1000, check: () -> Unit) {
    // Unlike waitFor, the check must hold on every round and throws at once when it doesn't. With
    // the default 1000 ms and 50 ms sleeps, it runs at most about 20 times.
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        waitForIdle()
        check()
        Thread.sleep(50)
    }
}

/**
 * With substring = true, waiting for Log In is also satisfied by any longer text that contains it.
 */
fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 60_000) =
    waitFor(timeoutMillis) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
