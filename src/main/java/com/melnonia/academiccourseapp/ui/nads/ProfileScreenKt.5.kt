package com.melnonia.academiccourseapp.ui.nads

import androidx.compose.runtime.MutableState

// Small helpers that read and write Boolean state cells used by the expandable
// additional documents section and by the profile screen.

private fun getExpandableDocsVisible(state: MutableState<Boolean>): Boolean = state.value

private fun setExpandableDocsVisible(state: MutableState<Boolean>, value: Boolean) {
    // Assigning triggers recomposition of composables that read this state.
    state.value = value
}

/**
 * Null is stored as given, a third state distinct from false.
 */
private fun setFirstProfileFlag(state: MutableState<Boolean?>, value: Boolean?) {
    state.value = value
}

private fun setSecondProfileFlag(state: MutableState<Boolean?>, value: Boolean?) {
    state.value = value
}
