/*
 * Flips the collapsed flag at a fixed index in a snapshot list, so readers recompose; an
 * out-of-range index throws.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ToggleCollapsedAction(
    private val collapsedState: SnapshotStateList<Boolean>,
    private val currentIndex: Int,
) : () -> Unit {
    override fun invoke() {
        collapsedState[currentIndex] = !collapsedState[currentIndex]
    }
}
