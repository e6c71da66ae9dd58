/*
 * The Box carries the caller's modifier, because shimmerItem is called here without arguments and
 * is laid out inside the Box.
 */
package com.melnonia.academiccourseapp.ui.screens.payment

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnonia.academiccourseapp.ui.components.shimmerItem

/** Loading placeholder for a payment row: the shared shimmer, laid out with modifier. */
@Composable
fun CommonShimmer(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        shimmerItem()
    }
}
