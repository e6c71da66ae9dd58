/*
 * Draws the localized go-to-module text in white at 14sp, centered;
 * ComposableSingletonsMyCourseItem wraps it in a RowScope lambda so MyCourseItem can hand it to
 * its Button as content.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules.mycourseItem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.melnonia.academiccourseapp.R

object GoToModuleLabel {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = stringResource(R.string.go_to_module),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
