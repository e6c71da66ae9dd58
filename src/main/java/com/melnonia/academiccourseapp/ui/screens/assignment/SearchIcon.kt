/*
 * Draws the ic_search_bar_icon drawable as an icon tinted with MaterialTheme.colors.onBackground.
 * Its invoke operator makes SearchIcon() read like a composable call.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.melnonia.academiccourseapp.R

internal object SearchIcon {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_search_bar_icon),
            contentDescription = "Search icon",
            tint = MaterialTheme.colors.onBackground
        )
    }
}
