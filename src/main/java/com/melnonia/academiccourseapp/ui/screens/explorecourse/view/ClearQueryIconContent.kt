/*
 * Draws a clear button for a shared query state; tapping it writes an empty string back, which
 * recomposes whatever reads that state.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ClearQueryIconContent(private val query: MutableState<String>) {
    @Composable
    operator fun invoke() {
        // Nothing is drawn for an empty query, so the button disappears as soon as it has cleared
        // the text.
        if (query.value.isNotEmpty()) {
            IconButton(
                onClick = { query.value = "" }
            ) {
                Icon(imageVector = Icons.Default.Clear, contentDescription = null)
            }
        }
    }
}
