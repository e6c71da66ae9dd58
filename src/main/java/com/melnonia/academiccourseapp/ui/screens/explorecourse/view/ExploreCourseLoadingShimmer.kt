/*
 * Shows the shared shimmerItem placeholder while explore-screen course images are loading.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.runtime.Composable
import com.melnonia.academiccourseapp.ui.components.shimmerItem

@Composable
internal fun ExploreCourseLoadingShimmer() {
    shimmerItem()
}
