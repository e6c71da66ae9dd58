/*
 * Draws one dot of a paging-style indicator as a lazy-list item. The item whose index equals
 * selectedIndex gets a 9dp circle in selectedColor, and every other item gets an 8dp circle in
 * unSelectedColor. A spacer follows every dot except the last. For example, with totalDots 3 and
 * selectedIndex 1: index 0 gives a small dot and a spacer, index 1 a large dot and a spacer, and
 * index 2 a small dot alone.
 */
package com.melnonia.academiccourseapp.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The dot index is matched only against selectedIndex, so a value outside 0 until totalDots leaves
 * every dot unselected.
 */
internal class DotItemContent(
    private val selectedIndex: Int,
    private val selectedColor: Color,
    private val unSelectedColor: Color,
    private val totalDots: Int
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        if (index == selectedIndex) {
            Box(
                modifier = Modifier
                    .size(9.dp)
                    .clip(CircleShape)
                    .background(color = selectedColor)
            )
        } else {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(color = unSelectedColor)
            )
        }
        // Add space between the dots except after the last one
        if (index != totalDots - 1)
            Spacer(
                modifier = Modifier.padding(
                    horizontal = 2.dp,
                    vertical = 0.dp
                )
            )
    }
}
