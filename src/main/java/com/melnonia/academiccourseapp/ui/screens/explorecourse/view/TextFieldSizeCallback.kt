/*
 * Records the measured size of a laid-out element into shared state, converting the integer pixel
 * size to a float Size on each call.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

internal class TextFieldSizeCallback(private val textFieldSize: MutableState<Size>) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        textFieldSize.value = it.size.toSize()
    }
}
