/*
 * Composables that show two differently styled runs as a single Text built from an
 * AnnotatedString, so both runs wrap and lay out as one paragraph.
 */
package com.melnonia.academiccourseapp.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

/**
 * One Text of two runs: regularText in its colour, then boldText in bold and its own colour.
 */
@Composable
fun MultiStyleText(
    regularText: String,
    regularTextColor: Color,
    boldText: String,
    boldTextColor: Color
) {
    Text(
        text = buildAnnotatedString {
            // withStyle applies the span only to text appended inside its block, so the second run
            // starts again from the Text's default style.
            withStyle(SpanStyle(color = regularTextColor)) {
                append(regularText)
            }
            withStyle(SpanStyle(color = boldTextColor, fontWeight = FontWeight.Bold)) {
                append(boldText)
            }
        }
    )
}

/**
 * One Text of two runs: name in the colour nameStyle, then userName in userNameStyle; both runs
 * have the size fontSizeofName.
 */
@Composable
fun MultiStyleTextWithSize(
    name: String,
    nameStyle: Color,
    userName: String,
    userNameStyle: TextStyle,
    fontSizeofName: TextUnit
) {
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = nameStyle, fontSize = fontSizeofName)) {
                append(name)
            }
            // toSpanStyle keeps only the character-level attributes of userNameStyle and drops
            // paragraph ones such as line height and alignment. copy then replaces its font size.
            withStyle(userNameStyle.toSpanStyle().copy(fontSize = fontSizeofName)) {
                append(userName)
            }
        }
    )
}
