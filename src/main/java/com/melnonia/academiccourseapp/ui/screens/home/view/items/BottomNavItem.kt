/*
 * Bundles an Int icon resource id, a title and a Screen into one value.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import com.melnonia.academiccourseapp.ui.screens.dashboard.Screen

data class BottomNavItem(
    val iconRes: Int,
    val title: String,
    val screen: Screen
)
