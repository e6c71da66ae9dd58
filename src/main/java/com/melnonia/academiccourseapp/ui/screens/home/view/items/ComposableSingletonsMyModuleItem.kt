/*
 * Holds one reusable composable lambda that draws the go-to-module label as white 14sp centered
 * text inside a row.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.melnonia.academiccourseapp.R

object ComposableSingletonsMyModuleItem {
    /**
     * TextAlign.Center centers lines only within the text's own width. With no maxLines, a long
     * string wraps and each line is centered.
     */
    internal val goToModuleLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.go_to_module),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
