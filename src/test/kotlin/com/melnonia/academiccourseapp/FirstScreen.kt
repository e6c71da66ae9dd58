/*
 * Launches the main activity through the app rule and waits for the login screen's "Log In". It
 * then prints every text in the semantics tree and saves a PNG of the window. Native graphics mode
 * makes drawing into a Bitmap produce real pixels under Robolectric.
 */
package com.melnonia.academiccourseapp

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.SemanticsMatcher
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn test -Dtest=FirstScreen`): starts the local server and the app
 * from its launcher activity, prints the texts of the first screen it settles on and writes
 * target/first-screen.png. Not part of the test suite (surefire runs only *Test classes).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirstScreen {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun show() {
        val scenario = app.launchMain()
        compose.waitForText("Log In")
        // The matcher accepts every node, so all texts of the merged tree are collected in tree
        // order.
        val texts = compose.onAllNodes(SemanticsMatcher("any") { true }).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        println("First screen: " + texts.joinToString(" | "))
        // The path is relative to the working directory, the project root when Maven runs it.
        val file = File("target/first-screen.png")
        // onActivity runs on the main thread, where the decor view can be drawn after layout.
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screenshot: " + file.absolutePath)
    }
}
