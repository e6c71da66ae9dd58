/*
 * Shows the shared shimmerItem placeholder for the detail screen's image loading slot.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.runtime.Composable
import com.melnonia.academiccourseapp.ui.components.shimmerItem

@Composable
internal fun ExploreCourseDetailShimmerItem() {
    shimmerItem()
}
