package com.melnonia.academiccourseapp.ui.screens.mymodules.mycourseItem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Kept in an object so every MyCourseItem reuses the same lambda instance.
 */
object ComposableSingletonsMyCourseItem {
    // Content of the "go to module" button.
    internal val goToModuleLabel: @Composable RowScope.() -> Unit = {
        GoToModuleLabel(this)
    }
}
