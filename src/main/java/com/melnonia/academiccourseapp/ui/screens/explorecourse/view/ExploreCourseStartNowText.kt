/*
 * Renders the localized start-now label as white, 14sp, centred text for the explore screen's
 * startNowLabel row lambda.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.melnonia.academiccourseapp.R

@Composable
internal fun ExploreCourseStartNowText() {
    // The styling matches ExploreCourseDetailStartNowText but is defined separately, so edits here
    // do not change the detail screen.
    Text(
        text = stringResource(R.string.start_now),
        color = Color.White,
        fontSize = 14.sp,
        textAlign = TextAlign.Center
    )
}
