package com.melnonia.academiccourseapp.ui.screens.home.view.items

/**
 * Shared click handler for targets that must accept a click but do nothing.
 */
object NoOpClickAction : () -> Unit {
    override fun invoke() {
        // No-op for empty click action
    }
}
