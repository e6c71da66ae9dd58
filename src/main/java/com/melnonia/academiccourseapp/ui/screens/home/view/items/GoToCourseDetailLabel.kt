/*
 * Composable row item that shows a white, centred label from a string resource on a single line,
 * with ellipsis. Tapping it calls navigateToModuleList only while the shared isClickable flag is
 * true.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.melnonia.academiccourseapp.R

@Composable
fun RowScope.GoToCourseDetailLabel(
    isClickable: MutableState<Boolean>,
    navigateToModuleList: () -> Unit
) {
    val textLabel = stringResource(R.string.go_to_course_detail_page)
    Text(
        text = textLabel,
        modifier = Modifier.fillMaxWidth().clickable {
            // Only the first click navigates
            if (isClickable.value) {
                // The flag is cleared before navigating, so a fast second tap cannot call
                // navigateToModuleList again. The label stays inert until the caller that owns the
                // state sets it back to true.
                isClickable.value = false
                navigateToModuleList()
            }
        },
        color = Color.White,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
