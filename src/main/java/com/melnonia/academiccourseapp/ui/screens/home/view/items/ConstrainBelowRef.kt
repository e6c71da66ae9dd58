/*
 * Constraint block that puts a child 4 dp below clTop and centres it horizontally in the parent.
 * Its width keeps the content size and its bottom is left free.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowRef(
    private val clTop: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(clTop.bottom, margin = 4.dp)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
    }
}
