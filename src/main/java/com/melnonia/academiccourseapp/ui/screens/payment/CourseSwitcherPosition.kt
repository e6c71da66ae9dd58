/*
 * Usable wherever a () -> MutableIntState factory is expected, such as a remember calculation, to
 * create a switcher position.
 */
package com.melnonia.academiccourseapp.ui.screens.payment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object CourseSwitcherPosition : () -> MutableIntState {
    /**
     * Each call returns a fresh state starting at 0, so callers never share one.
     */
    override fun invoke(): MutableIntState {
        return mutableIntStateOf(0)
    }
}
