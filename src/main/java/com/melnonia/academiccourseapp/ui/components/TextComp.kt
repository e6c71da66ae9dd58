/*
 * Renders a label in the app's text-field heading colour using the bundled Inter regular font,
 * with alignment, size and weight supplied by the caller.
 */
package com.melnonia.academiccourseapp.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.ui.theme.AmaTextFieldHeadColor

@Composable
fun TextComp(
    labels: String,
    textAlign: TextAlign,
    fontSize: TextUnit,
    fontWeight: FontWeight
){
    // fontWeight only tags the single Font entry and is never passed to Text; the family is
    // rebuilt on each recomposition because it is not remembered.
    val interRegular = FontFamily(
        Font(R.font.interregular, fontWeight)
    )

    Text(
        text = labels,
        color = AmaTextFieldHeadColor,
        fontSize = fontSize,
        fontFamily = interRegular,
        textAlign = textAlign,
    )
}
