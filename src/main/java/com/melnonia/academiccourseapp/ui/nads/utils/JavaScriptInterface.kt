/*
 * Offers JavaScript in a WebView that registers this object a callable content-change method.
 */
package com.melnonia.academiccourseapp.ui.nads.utils

import android.webkit.JavascriptInterface

class JavaScriptInterface {
    @JavascriptInterface
    fun onEditorContentChanged(content : String) {

    }
}
