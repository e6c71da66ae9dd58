/*
 * Constraint block that stretches a child over the parent's full height. Horizontally it spans
 * from middleGuideLine to 10 dp short of the parent's end edge, so it fills the end-side half.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainEndToParentMiddle(
    private val middleGuideLine: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.end.linkTo(it.parent.end, margin = 10.dp)
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
        it.start.linkTo(middleGuideLine)
        it.width = Dimension.fillToConstraints
    }
}
