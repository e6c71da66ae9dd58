/*
 * Robolectric tests of the Discussions tab and its post editor against the local server. They
 * cover categories and paging, a discussion's posts and replies, likes, and starting a discussion
 * with and without a title. They also cover the stored session token surviving a failed renewal,
 * and the Post button's editor intent, URL and image picker. compose wraps the Compose rule so
 * that every wait, including AppRule's waitFor rounds, first moves its clock a frame. onBoard logs
 * in and opens the tab, and attachAnImageKeepsThePage drives the WebView's file chooser through
 * Robolectric shadows.
 */
package com.melnonia.academiccourseapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.melnonia.academiccourseapp.ui.screens.mainscreen.view.DiscussionBoardActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class DiscussionBoardTest {
    /**
     * Order 0 makes AppRule's setup run before the Compose rule's and its cleanup run after.
     */
    @get:Rule(order = 0) val app = AppRule()

    /**
     * Effects run on a StandardTestDispatcher, on the main thread when the rule's clock moves: with
     * the default unconfined one, an effect that awaits DataStore (the splash's stored-credentials
     * check) goes on on DataStore's thread and navigates off the main thread.
     */
    @get:Rule(order = 1) val rule = createEmptyComposeRule(StandardTestDispatcher())

    /** The rule, whose every wait also moves its clock on a frame, so that queued effects run. */
    private val compose: ComposeTestRule = object : ComposeTestRule by rule {
        override fun waitForIdle() {
            // 16 ms is about one frame at 60 Hz; advancing first lets effects queued on the test
            // dispatcher run before waitForIdle looks for idleness.
            rule.mainClock.advanceTimeBy(16)
            rule.waitForIdle()
        }
    }

    /** Logs in, opens the Discussions tab and runs the steps; the dashboard is closed afterwards. */
    private fun onBoard(steps: () -> Unit) = app.logInToDashboard(compose).use {
        compose.waitForText("Discussions")
        compose.onNodeWithText("Discussions").performClick()
        // Careers is a category tab, so its presence means the categories have loaded.
        compose.waitForText("Careers")
        // The first category's page has arrived, so a later tab's page can't be overwritten by it.
        compose.waitForText("Best tools for note taking")
        // steps runs inside use, so the dashboard is closed even when an assertion in it throws.
        steps()
    }

    private fun tap(text: String) {
        // onNodeWithText fails at once when the node is missing, and many texts appear only after
        // a request returns, so it waits first.
        compose.waitForText(text)
        compose.onNodeWithText(text).performClick()
    }

    /**
     * hasSetTextAction picks the editable field whose semantics hold the label, not a plain text
     * with the same words.
     */
    private fun fill(label: String, text: String) =
        compose.onNode(hasText(label) and hasSetTextAction()).performTextInput(text)

    @Test
    fun boardListsTheCategoriesAndTheFirstCategorysDiscussionsPageByPage() {
        onBoard {
            compose.onNodeWithText("General").assertExists()
            compose.onNodeWithText("Assignments...").assertExists()
            compose.waitForText("Best tools for note taking")
            compose.onNodeWithText("Study group for Leadership and Change").assertExists()
            // Welcome to the discussion board is expected once Load more has fetched the next
            // page.
            tap("Load more")
            compose.waitForText("Welcome to the discussion board")
        }
    }

    @Test
    fun aDiscussionShowsItsPostsAndReplies() {
        onBoard {
            tap("Study group for Leadership and Change")
            compose.waitForText("Great idea. Room 2 is free on Saturday mornings.")
            compose.waitForText("Thanks, I'll book it.")
        }
    }

    @Test
    fun likesRaiseThePostsAndTheDiscussionsCounts() {
        onBoard {
            tap("Assignments...")
            tap("Citing datasets in reports")
            compose.waitForText("Use APA 7")
            // Each tap adds one like: the post's 4 becomes 5, then the discussion's 3 becomes 4.
            tap("4 likes")
            compose.waitForText("5 likes")
            tap("3 likes")
            compose.waitForText("4 likes")
        }
    }

    @Test
    fun startDiscussionAddsItToTheCategorysList() {
        onBoard {
            tap("Careers")
            tap("Start Discussion")
            compose.waitForText("Description")
            fill("Title", "Mock interviews")
            fill("Description", "Who wants to practise together?")
            // onNode would fail if two nodes matched, so the dialog's button must be the one
            // clickable Start Discussion here.
            compose.onNode(hasText("Start Discussion") and hasClickAction()).performClick()
            // The dialog has closed once no text field remains.
            compose.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
            compose.waitForText("Mock interviews")
            compose.onNodeWithText("Internship fair next month").assertExists()
        }
    }

    @Test
    fun startDiscussionWithoutATitleSaysSo() {
        onBoard {
            tap("Start Discussion")
            compose.waitForText("Description")
            fill("Description", "No title here")
            compose.onNode(hasText("Start Discussion") and hasClickAction()).performClick()
            // No discussion is started; the toast text is the only outcome checked.
            compose.waitFor { ShadowToast.getTextOfLatestToast() == "Title and description should not be empty" }
        }
    }

    /**
     * Chooser parameters for opening one image, handed to the WebView's onShowFileChooser;
     * createIntent returns a plain GET_CONTENT intent.
     */
    private val imageChooser = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    /** The page's file input opens the picker; its image reaches the page, which is not reloaded. */
    private fun attachAnImageKeepsThePage(editor: ActivityScenario<DiscussionBoardActivity>) {
        var reloads = 0
        var picked: Array<Uri>? = null
        val image = Uri.parse("content://media/external/images/media/1")
        editor.onActivity {
            val web = shadowOf(it.webview)
            reloads = web.reloadInvocations
            // The lambda acts as the ValueCallback and keeps the URIs the page would receive.
            web.webChromeClient.onShowFileChooser(it.webview, { uris -> picked = uris }, imageChooser)
        }
        // Dropping the editor to STARTED while the picker is up, and back to RESUMED after the
        // result, follows what happens on a device.
        editor.moveToState(Lifecycle.State.STARTED)
        editor.onActivity {
            // The picker the app started for a result is answered with RESULT_OK and the image URI
            // as its data.
            val picker = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(image))
        }
        editor.moveToState(Lifecycle.State.RESUMED)
        assertEquals(listOf(image), picked?.toList())
        // An unchanged count means the page wasn't reloaded across the pause and resume.
        editor.onActivity { assertEquals(reloads, shadowOf(it.webview).reloadInvocations) }
    }

    @Test
    fun aFailedSessionRenewalKeepsTheStoredSessionToken() = app.logInToDashboard(compose).use { dashboard ->
        val token = { app.stored(dashboard, "discussionToken") { it.dataStore } }
        compose.waitForText("Discussions")
        val stored = token()
        // A token must be stored before the failures begin, to serve as the value to compare
        // against.
        assertNotNull(stored)
        // The board's first request is refused, and so is the renewal that follows.
        app.server.revokeTokens()
        LocalServer.failPath("/prod/api/session")
        compose.onNodeWithText("Discussions").performClick()
        compose.waitFor { LocalServer.failedRequests() > 0 }
        // For the default second, the stored token must stay what it was.
        compose.holdsFor { assertEquals(stored, token()) }
    }

    @Test
    fun postOpensTheEditorForTheDiscussion() {
        onBoard {
            tap("Library access from abroad")
            tap("Post")
            // single fails unless exactly one intent for DiscussionBoardActivity was started.
            val intent = app.startedIntents().single { it.component?.className == DiscussionBoardActivity::class.java.name }
            assertEquals("post", intent.getStringExtra("type"))
            assertEquals("303", intent.getStringExtra("discussionId"))
            assertEquals("5101", intent.getStringExtra("authorId"))
            val token = intent.getStringExtra("discussionToken")!!
            // The recorded intent is launched by hand, since Robolectric only records started
            // activities.
            ActivityScenario.launch<DiscussionBoardActivity>(intent).use { editor ->
                editor.onActivity {
                    // Expected: the server's base URL without a trailing slash, then the editor
                    // path with type, author id, discussion id and the intent's token, in that
                    // order.
                    assertEquals(
                        app.server.baseUrl().trimEnd('/') + "/ck-editor-discussion?type=post&author_id=5101&discussion_id=303&token=$token",
                        shadowOf(it.findViewById<WebView>(R.id.webVu)).lastLoadedUrl
                    )
                }
                attachAnImageKeepsThePage(editor)
            }
        }
    }
}
