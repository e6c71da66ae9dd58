/*
 * Moves a shared index back by one, never below 0: at 0 it stays at 0.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

import androidx.compose.runtime.MutableIntState

internal class PreviousIndexClick(private val indexState: MutableIntState) : () -> Unit {
    override fun invoke() {
        if (indexState.intValue > 0) indexState.intValue--
    }
}
