/*
 * Draws the rounded Clear icon tinted with exploreTitleColor. The object's invoke operator lets
 * callers write ClearIcon() as if it were a plain composable function.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.melnonia.academiccourseapp.ui.theme.exploreTitleColor

internal object ClearIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Rounded.Clear,
            contentDescription = "Clear icon",
            tint = exploreTitleColor
        )
    }
}
