/*
 * Renders one dot of a dot indicator inside a lazy list item, colouring it by whether its index is
 * the selected one and adding a gap after every dot but the last.
 */
package com.melnonia.academiccourseapp.ui.screens.webinar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
 fun LazyItemScope.DotsIndicatorItem(
    index: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unSelectedColor: Color,
    dotSize: Dp,
    totalDots: Int
) {
    val isSelected = index == selectedIndex
    val color = if (isSelected) selectedColor else unSelectedColor
    IndicatorDot(color = color, size = dotSize)
    // With 4 dots, indexes 0 to 2 get a trailing spacer and index 3 does not, so no gap follows
    // the last dot.
    if (index != totalDots - 1) {
        Spacer(modifier = Modifier.padding(horizontal = 2.dp))
    }
}
