/*
 * Draws a full-width text button with a rounded pink gradient behind a white label, and passes
 * each click to the caller's onNavigate callback.
 */
package com.melnonia.academiccourseapp.ui.nads.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnonia.academiccourseapp.R

@Composable
fun AuthButtons(
    background: Color = Color(0xFFF18326),
    textValue: String,
    size: Int,
    onNavigate: () -> Unit = {}
) {
    // The font family is rebuilt on each recomposition from the interregular font resource at
    // weight W600.
    val family=FontFamily(Font(R.font.interregular,FontWeight.W600))
    // Padding comes before fillMaxWidth and background, so the gradient spans the width minus 16
    // dp on each side, for example 328 dp on a 360 dp wide screen.
    TextButton(
        onClick = { onNavigate() }, modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp
        ).fillMaxWidth()
            .background(
                shape = RoundedCornerShape(6.dp),
                brush = Brush.linearGradient(
                    0f to Color(0xFFFF006E),
                    1f to Color(0xFFFF4A97)
                )
            )
    ) {
        // size is read as sp, so 14 gives 14 sp text on a fixed 20 sp line height.
        Text(
            text = textValue,
            color = Color.White,
            fontSize = size.sp,
            fontFamily = family,
            lineHeight = 20.sp,
            )
    }

}
