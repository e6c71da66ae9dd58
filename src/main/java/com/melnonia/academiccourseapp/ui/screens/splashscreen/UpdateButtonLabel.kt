/*
 * Draws a fixed black 16sp "Update" caption; as a RowScope extension it can be called only inside
 * a Row, such as a button's content.
 */
package com.melnonia.academiccourseapp.ui.screens.splashscreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
 fun RowScope.UpdateButtonLabel() {
    Text(
        text = "Update",
        color = Color.Black,
        fontSize = 16.sp
    )
}
