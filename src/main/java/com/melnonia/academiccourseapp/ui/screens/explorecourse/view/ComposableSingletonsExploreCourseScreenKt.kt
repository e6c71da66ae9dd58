package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

// Shared composable lambdas used by ExploreCourseScreen.
@Suppress("ClassName")
object ComposableSingletonsExploreCourseScreenKt {
  /**
   * Each slot is one object-held instance, so callers always pass the same lambda.
   */
  internal val lambda_1: @Composable () -> Unit = {
    ExploreCourseSearchTitle()
  }
  internal val lambda_2: @Composable () -> Unit = {
    ExploreCourseSearchIcon()
  }
  internal val lambda_3: @Composable () -> Unit = {
    ExploreCourseClearIcon()
  }
  /**
   * Ignores the Loading state argument; the shimmer shows for every loading phase.
   */
  internal val lambda_4: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    ExploreCourseLoadingShimmer()
  }
  internal val lambda_5: @Composable RowScope.() -> Unit = {
    ExploreCourseStartNowText()
  }
}
