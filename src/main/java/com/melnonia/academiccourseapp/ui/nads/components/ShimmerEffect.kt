/*
 * Produces an animated light-gray diagonal gradient brush: an infinite transition moves an offset
 * from 0 to 1 each second, and each new offset yields a new brush whose shader shifts across the
 * area.
 */
package com.melnonia.academiccourseapp.ui.nads.components

import android.graphics.Shader
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode

@Composable
fun ShimmerEffectBrush(): ShaderBrush {
    val transition = rememberInfiniteTransition(label = "shimmer transition")

    // Each 1000 ms cycle restarts from 0 rather than reversing.
    val offset = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1000)),
        label = "shimmer offset"
    )

    // Keying on offset.value recreates the brush on every animation frame, and reading the value
    // here makes this composable recompose on each tick.
    return remember(offset.value) {
        object : ShaderBrush() {
            override fun createShader(size: Size): Shader {
                // For a 200x100 size at offset 0.5, the gradient runs from (100, 50) to (300,
                // 150); Mirror tiling fills outside it.
                val width = size.width * offset.value
                val height = size.height * offset.value

                return LinearGradientShader(
                    from = Offset(width, height),
                    to = Offset(width + size.width, height + size.height),
                    colors = listOf(
                        Color.LightGray.copy(alpha = 0.4f),  // 40% opacity
                        Color.LightGray.copy(alpha = 0.6f),  // 60% opacity
                        Color.LightGray.copy(alpha = 0.4f)   // 40% opacity
                    ),
                    tileMode = TileMode.Mirror
                )
            }
        }
    }
}

@Composable
fun Shimmer() {
    ShimmerEffectBrush()
}
