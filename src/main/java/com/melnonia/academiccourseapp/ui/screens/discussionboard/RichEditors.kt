/*
 * Shows a styled rich-text editor inside Compose by wrapping the library's view in AndroidView.
 * The factory builds and configures the editor once, then stores it in remembered state so that
 * later composition code can attach a text-change listener to it.
 */
package com.melnonia.academiccourseapp.ui.screens.discussionboard

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.melnonia.academiccourseapp.R
import jp.wasabeef.richeditor.RichEditor

@Composable
fun RichEditors(){
    // Remembered so the editor reference survives recomposition; it stays null until the factory
    // runs.
    val mEditor = remember { mutableStateOf<RichEditor?>(null) }
    AndroidView(
        factory = { context ->
            RichEditor(context).apply {
                setEditorHeight(200)
                setEditorFontSize(22)
                setEditorFontColor(Color.RED)
                setEditorBackgroundColor(Color.BLUE)
                setBackgroundColor(Color.BLUE)
                setBackgroundResource(R.drawable.basil_eye_closed)
                setBackground("https://raw.githubusercontent.com/wasabeef/art/master/chip.jpg")
                setPlaceholder("Insert text here...")
                mEditor.value = this
            }
        }
    )
    // Null on the first pass; the factory's state write recomposes this function, so the listener
    // is attached then and again on each later recomposition.
    mEditor.value?.setOnTextChangeListener { text: String? -> }
}

@Preview
@Composable
fun RichEditorPrev(){
    RichEditors()
}
