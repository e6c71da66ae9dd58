/*
 * Flips one section's collapsed flag inside a shared Compose snapshot list when invoked.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.runtime.snapshots.SnapshotStateList

private class CollapseToggleAction(
    private val collapsedState: SnapshotStateList<Boolean>,
    private val sectionIndex: Int,
    private val collapsed: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Negates the flag captured at construction, not the list's current value, and
        // sectionIndex must lie within the list.
        collapsedState[sectionIndex] = !collapsed
    }
}
