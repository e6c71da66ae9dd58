/*
 * Holds one reusable composable lambda that draws the resume-learning label as single-line white
 * 14sp text inside a row.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.melnonia.academiccourseapp.R

object ComposableSingletonsEnrolledCourseItem {
    /**
     * The RowScope receiver lets it be passed to any content parameter typed RowScope.() -> Unit,
     * and maxLines = 1 keeps the label from wrapping.
     */
    internal val resumeLearningLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.resume_learning),
            color = Color.White,
            fontSize = 14.sp,
            maxLines = 1
        )
    }
}
