/*
 * Keeps reusable composable lambdas for a course image and its label. The loading and error states
 * of a Coil image both draw the same shimmer placeholder, and a white 12sp start-now text fills a
 * row slot.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.ui.components.shimmerItem

object ComposableSingletonsExploreCourseItem {
    /**
     * Typed to match Coil's loading-state slot; the state argument is ignored, so every load shows
     * shimmerItem.
     */
    internal val loadingShimmer: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        shimmerItem()
    }

    /**
     * Reuses the loading shimmer, so a failed image stays a placeholder instead of showing an
     * error view.
     */
    internal val errorShimmer: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        shimmerItem()
    }

    /**
     * No maxLines is set, so a long string can wrap onto more lines.
     */
    internal val startNowLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.start_now),
            color = Color.White,
            fontSize = 12.sp
        )
    }
}
