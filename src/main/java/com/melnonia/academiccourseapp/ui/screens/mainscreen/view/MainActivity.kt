package com.melnonia.academiccourseapp.ui.screens.mainscreen.view

import androidx.compose.runtime.Composable

/**
 * Renders nothing.
 */
@Composable
fun HomeScreenPrev() {

}
