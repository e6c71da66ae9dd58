/*
 * Draws the search bar drawable as an icon, supplied to the explore screen through the searchIcon
 * lambda.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnonia.academiccourseapp.R

@Composable
internal fun ExploreCourseSearchIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_search_bar_icon),
        contentDescription = "Search icon",
        tint = MaterialTheme.colors.onBackground
    )
}
