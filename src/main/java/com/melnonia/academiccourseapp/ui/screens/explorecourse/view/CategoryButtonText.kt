/*
 * Renders one category label as centred white 14sp text, showing whatever string
 * CommonUtil.isValidContent returns for the raw item.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.melnonia.academiccourseapp.utils.CommonUtil

internal class CategoryButtonText(
    private val item: String,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // The text colour is fixed, so selected and unselected buttons differ only by the
        // container colour set in CategoryItemContent.
        Text(
            text = CommonUtil.isValidContent(
                item
            ),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}
