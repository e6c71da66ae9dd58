/*
 * Layout callback that records an element's measured pixel size as a float Size in shared state;
 * for 320×56 pixels it stores Size(320f, 56f).
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

internal class TextFieldSizeListener(
    private val textFieldSize: MutableState<Size>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        textFieldSize.value = coordinates.size.toSize()
    }
}
