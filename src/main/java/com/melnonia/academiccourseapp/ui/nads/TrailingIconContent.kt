/*
 * Draws a clickable black trailing icon whose image is a drawable resource id held in state; its
 * click handler comes from onTrailingIconClick using the transformation and image states.
 */
package com.melnonia.academiccourseapp.ui.nads

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation

internal class TrailingIconContent(
    private val transformation: MutableState<VisualTransformation>,
    private val imager: MutableState<Int>,
) {

    @Composable
    operator fun invoke() {
        // Reading imager.value during composition redraws the icon whenever the id changes.
        val imageResource = painterResource(imager.value)
        // Keyed on the holder objects, not their values, so the handler is rebuilt only when
        // different holders are passed.
        val iconClick = remember(transformation, imager) {
            onTrailingIconClick(transformation, imager)
        }
        val modifierClickable = Modifier.clickable(onClick = iconClick)

        Icon(
            painter = imageResource,
            contentDescription = "",
            modifier = modifierClickable,
            tint = Color.Black
        )
    }
}
