/*
 * Draws a gray broken-image icon whose size and position come from the caller's modifier.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Shown in place of an image that failed to load.
 */
@Composable
fun BrokenImage(modifier: Modifier = Modifier) {
    // A null contentDescription marks the icon as decorative, so screen readers say nothing for
    // it.
    Icon(
        imageVector = Icons.Filled.BrokenImage,
        contentDescription = null,
        modifier = modifier,
        tint = Color.Gray
    )
}
