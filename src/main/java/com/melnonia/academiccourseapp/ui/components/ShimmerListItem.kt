/*
 * Loading placeholders. ShimmerListItem chooses between a fixed-height rounded box holding
 * shimmerItem and the real content. shimmerItem fades a grey fill by animating its alpha without
 * end.
 */
package com.melnonia.academiccourseapp.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * While isLoading, a 150dp shimmer block laid out with modifier stands in for the content;
 * otherwise shimmerContent is shown as it is.
 */
@Composable
fun ShimmerListItem(
    isLoading: Boolean,
    shimmerContent: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    if (isLoading) {
        // modifier is applied only to this box and never to shimmerContent. clip rounds the grey
        // fill's corners at 10dp.
        Box(
            modifier = modifier
                .height(150.dp)
                .clip(RoundedCornerShape(10.dp))
        ) {
            shimmerItem()
        }
    } else {
        shimmerContent()
    }
}

/**
 * Placeholder that fills its bounds with light grey, fading in and out while something loads.
 */
@Composable
fun shimmerItem() {
    val transition = rememberInfiniteTransition(label = "shimmer item")
    // Alpha runs from 0.3 to 0.8 in 1000ms and then back, a 2-second cycle that lasts as long as
    // the composable stays in composition.
    val alpha = transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse),
        label = "shimmer alpha"
    )
    // Reading alpha.value during composition recomposes this Box on every animation frame.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray.copy(alpha = alpha.value))
    )
}
