package com.melnonia.academiccourseapp.ui.nads

import androidx.compose.runtime.MutableState

// Read and write the expanded flag of the work list section.

private fun readWorkListExpanded(state: MutableState<Boolean>): Boolean {
    // Reading during composition makes the caller recompose on changes.
    return state.value
}

private fun writeWorkListExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    // Writing schedules recomposition of every reader.
    state.value = expanded
}
