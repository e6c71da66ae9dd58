/*
 * Shows the localized search-courses string in the explore title colour, supplied through the
 * explore screen's searchTitle lambda.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.ui.theme.exploreTitleColor

@Composable
internal fun ExploreCourseSearchTitle() {
    Text(
        text = stringResource(R.string.search_courses),
        color = exploreTitleColor
    )
}
