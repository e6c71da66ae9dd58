/*
 * Advances a shared index by one and stops at maxIndexState, inclusive: at index 3 with max 3, it
 * stays at 3.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

import androidx.compose.runtime.MutableIntState

internal class NextIndexClick(private val indexState: MutableIntState, private val maxIndexState: MutableIntState): () -> Unit {
    override fun invoke() {
        if (indexState.intValue < maxIndexState.intValue) indexState.intValue++
    }
}
