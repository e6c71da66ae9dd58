/*
 * Steps the shared index down by one and holds it at minIndex; with minIndex 0, 2 becomes 1 and 0
 * stays 0.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.runtime.MutableIntState

internal class DecrementIndexAction(
    private val minIndex: Int,
    private val index: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        index.intValue = if (index.intValue != minIndex) index.intValue - 1 else minIndex
    }
}
