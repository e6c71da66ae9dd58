package com.melnonia.academiccourseapp.ui.nads

import androidx.compose.runtime.MutableState

/**
 * Reads the expanded flag of an expandable list.
 */
private fun readExpandableListExpanded(state: MutableState<Boolean>): Boolean {
    // Reading inside composition subscribes the caller to later writes.
    return state.value
}

/**
 * Writes the expanded flag of an expandable list.
 */
private fun writeExpandableListExpanded(
    state: MutableState<Boolean>,
    expanded: Boolean,
) {
    // Setting value recomposes every composable that read this state.
    state.value = expanded
}
