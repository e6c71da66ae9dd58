/*
 * Layout callback that copies a node's measured pixel width and height into two MutableState
 * holders. Composables that read them then recompose with the button's size.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class MeasureButtonSize(
    private val widthBtn: MutableState<Int>,
    private val heightBtn: MutableState<Int>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        widthBtn.value = it.size.width
        heightBtn.value = it.size.height
    }
}
