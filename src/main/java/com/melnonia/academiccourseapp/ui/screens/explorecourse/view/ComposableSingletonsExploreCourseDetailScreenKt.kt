/*
 * Keeps two composable lambdas as object fields, each only forwarding to a detail-screen
 * composable, so one instance can be reused wherever it is passed as a slot.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

// Shared composable lambdas used by ExploreCourseDetailScreen.
@Suppress("ClassName")
object ComposableSingletonsExploreCourseDetailScreenKt {
  /**
   * The Loading state argument is ignored and the shimmer placeholder is always drawn.
   */
  internal val loadingShimmer: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    ExploreCourseDetailShimmerItem()
  }
  internal val startNowLabel: @Composable RowScope.() -> Unit = {
    ExploreCourseDetailStartNowText()
  }
}
