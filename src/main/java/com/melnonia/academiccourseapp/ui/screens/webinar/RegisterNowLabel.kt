/*
 * Draws the bold white 12sp "Register Now" caption in the given font family; as a RowScope
 * extension it is called inside a Row.
 */
package com.melnonia.academiccourseapp.ui.screens.webinar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.RegisterNowLabel(customFontFamily:FontFamily) {
    // Letter spacing of -1sp packs the glyphs closer, and the 20sp line height is larger than the
    // 12sp font size.
    Text(
        text = "Register Now",
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = customFontFamily,
        letterSpacing = (-1).sp,
        lineHeight = 20.sp
    )
}
