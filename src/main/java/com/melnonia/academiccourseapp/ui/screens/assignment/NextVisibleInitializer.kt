/*
 * Builds the initial visibility state of the next button, which is hidden only when minIndex
 * equals maxIndex. For example, 0 and 0 means a single submission.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private class NextVisibleInitializer(
    private val minIndex: Int,
    private val maxIndex: MutableIntState,
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(minIndex != maxIndex.intValue)
}
