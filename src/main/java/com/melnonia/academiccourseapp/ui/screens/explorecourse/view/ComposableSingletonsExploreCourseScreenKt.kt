/*
 * Keeps five composable lambdas as object fields for the explore screen's search field and course
 * cards. Each one only forwards to a matching composable in this package, so the same instance is
 * reused wherever it is passed.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

// Shared composable lambdas used by ExploreCourseScreen.
@Suppress("ClassName")
object ComposableSingletonsExploreCourseScreenKt {
  internal val searchTitle: @Composable () -> Unit = {
    ExploreCourseSearchTitle()
  }
  internal val searchIcon: @Composable () -> Unit = {
    ExploreCourseSearchIcon()
  }
  internal val clearIcon: @Composable () -> Unit = {
    ExploreCourseClearIcon()
  }
  /**
   * The Loading state argument is unused and a shimmer is drawn instead.
   */
  internal val loadingShimmer: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    ExploreCourseLoadingShimmer()
  }
  internal val startNowLabel: @Composable RowScope.() -> Unit = {
    ExploreCourseStartNowText()
  }
}
