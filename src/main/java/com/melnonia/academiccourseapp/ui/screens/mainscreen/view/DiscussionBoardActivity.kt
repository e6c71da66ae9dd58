/*
 * Shows a web editor for writing a discussion post or reply, inside a WebView. It builds the
 * editor URL from intent extras and loads it with JavaScript and DOM storage on. It closes itself
 * once the page reaches the success address. Image uploads go through `onShowFileChooser`, which
 * saves the page's callback in the companion object. `onActivityResult` later fills that callback
 * with the picked URIs. The `choosingFile` flag connects the picker to `onResume`, so coming back
 * from the picker doesn't reload the page.
 */
package com.melnonia.academiccourseapp.ui.screens.mainscreen.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.nework.NetworkUtils

class DiscussionBoardActivity : AppCompatActivity() {
    lateinit var webview: WebView
    /** True while the file picker is open, so returning from it keeps the editor page. */
    private var choosingFile = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discussion_board)

        val authorId = intent.getStringExtra("authorId")
        val category = intent.getStringExtra("category")
        val postId = intent.getStringExtra("postId")
        val parentId = intent.getStringExtra("parentId")
        val discussionId = intent.getStringExtra("discussionId")
        val token = intent.getStringExtra("discussionToken")
        val type = intent.getStringExtra("type")

        // "post" adds author, discussion and token to the query; "reply" also adds `post_id` and
        // `parent_reply_id`. Any other or missing type gives an empty string, which is still
        // logged and loaded. Missing extras appear in the query as the text "null".
        val url = when (type) {
            "post" ->
                NetworkUtils.serverUrl("https://learn.portal.example/ck-editor-discussion?type=$type") +
                        "&author_id=$authorId&discussion_id=$discussionId&token=$token"

            "reply" ->
                NetworkUtils.serverUrl("https://learn.portal.example/ck-editor-discussion?type=$type") +
                        "&post_id=$postId&parent_reply_id=$parentId&author_id=$authorId&discussion_id=$discussionId&token=$token"

            else -> {
                ""
            }
        }

        // The token is left out of the log
        Log.e("DiscussionboardActivityData", url.substringBefore("&token="))
        // The `!!` makes a layout without `webVu` fail here, before any setting is applied.
        webview = findViewById<WebView>(R.id.webVu)!!
        // Clears the cache with disk files included, then reloads, before the editor URL is
        // requested.
        webview.clearCache(true)
        webview.reload()

        webview.loadUrl(url)
        val myWebSetting = webview.settings
        myWebSetting.javaScriptEnabled = true
        myWebSetting.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        myWebSetting.setAllowFileAccess(false)
        myWebSetting.setAllowContentAccess(true)
        myWebSetting.setAllowUniversalAccessFromFileURLs(false)
        myWebSetting.setAllowFileAccessFromFileURLs(false)
        myWebSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        myWebSetting.domStorageEnabled = true
        myWebSetting.loadsImagesAutomatically = true
        myWebSetting.pluginState = WebSettings.PluginState.OFF
        myWebSetting.loadWithOverviewMode = true
        myWebSetting.useWideViewPort = true
        myWebSetting.userAgentString =
            "Android Mozilla/5.0 AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30"
        myWebSetting.supportZoom()



        // The client is set after `loadUrl`, so both the picker and the success check apply only
        // through this object.
        webview.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The page's callback is kept in the companion object, because the result arrives
                // later in `onActivityResult`.
                uploadMessage = filePathCallback
                val intent = fileChooserParams?.createIntent()
                intent?.addCategory(Intent.CATEGORY_OPENABLE)
                intent?.setType("image/*")
                try {
                    if (intent != null) {
                        startActivityForResult(intent, REQUEST_SELECT_FILE)
                        // The flag is set only when the picker launch didn't throw, so a failed
                        // launch still lets the next resume reload.
                        choosingFile = true
                    }
                } catch (e: ActivityNotFoundException) {
                    uploadMessage = null
                    Toast.makeText(
                        this@DiscussionBoardActivity,
                        "No activity found to handle file selection",
                        Toast.LENGTH_SHORT
                    ).show()
                    // After a failed launch the callback is dropped and false is returned. Under
                    // WebChromeClient's contract, false means this code won't call the callback.
                    return false
                }
                return true
            }
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The editor page redirects here once the post or reply is saved
                if (view?.url.toString() == NetworkUtils.serverUrl("https://learn.portal.example/ck-editor-success")){
                    finish()
                }
            }
        }
    }

    companion object {
        val REQUEST_SELECT_FILE = 100
        /**
         * Only one pending upload callback exists at a time, and it is shared by every instance of
         * this activity.
         */
        var uploadMessage: ValueCallback<Array<Uri>>? = null
    }

    /**
     * Closes the editor at once rather than stepping back through the WebView's history.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_FILE){
            // Without a saved callback the result is ignored, so a second delivery is a no-op.
            if (uploadMessage == null) return
            var results: Array<Uri>? = null
            // A cancelled picker or a missing intent leaves `results` null, and null is what the
            // page receives.
            if (resultCode == Activity.RESULT_OK && data != null){
                val selectedImage = data.data
                // A single pick arrives in `data.data`. A multiple pick arrives in `clipData`,
                // e.g. three items give a three-element array. If both are null the array is
                // empty.
                results = if (selectedImage != null){
                    arrayOf(selectedImage)
                }else{
                    val clipData = data.clipData
                    val uriList = mutableListOf<Uri>()
                    if (clipData != null){
                        for ( i in 0 until clipData.itemCount){
                            val item = clipData.getItemAt(i).uri
                            uriList.add(item)
                        }
                    }
                    uriList.toTypedArray()
                }
            }
            uploadMessage?.onReceiveValue(results)
            // Cleared after each delivery so the next chooser starts with a fresh callback.
            uploadMessage = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Back from the file picker the page keeps its draft and the attachment; any other
        // resume reloads it.
        if (choosingFile) {
            choosingFile = false
            return
        }
        webview.clearCache(true)
        webview.reload()
    }
}
