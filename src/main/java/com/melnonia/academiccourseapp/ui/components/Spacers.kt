/*
 * Fixed gaps for Compose layouts: each sets one dimension of an empty Spacer and leaves the other
 * unset, so it adds space without drawing anything.
 */
package com.melnonia.academiccourseapp.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Empty gap of the given height between items of a column.
 */
@Composable
fun SpacerVertical(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

/**
 * Empty gap of the given width between items of a row.
 */
@Composable
fun SpacerHorizontal(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}
