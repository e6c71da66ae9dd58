/*
 * Steps the shared index up by one and holds it at maxIndex; with maxIndex 4, 3 becomes 4 and 4
 * stays 4.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.runtime.MutableIntState

internal class IncrementIndexAction(
    private val maxIndex: Int,
    private val index: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        index.intValue = if (index.intValue != maxIndex) index.intValue + 1 else maxIndex
    }
}
