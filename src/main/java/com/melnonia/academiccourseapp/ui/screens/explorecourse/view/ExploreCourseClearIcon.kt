/*
 * Draws the rounded clear glyph tinted with the explore title colour. It reaches the explore
 * screen through the clearIcon lambda.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.melnonia.academiccourseapp.ui.theme.exploreTitleColor

@Composable
internal fun ExploreCourseClearIcon() {
    Icon(
        imageVector = Icons.Rounded.Clear,
        contentDescription = "Clear icon",
        tint = exploreTitleColor
    )
}
