/*
 * Constraint block that mirrors ConstrainEndToParentMiddle but has no margin. The child fills the
 * parent's height and spans from the parent's start edge to middleGuideLine.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainMatchParentToMiddle(
    private val middleGuideLine: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start)
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
        it.end.linkTo(middleGuideLine)
        it.width = Dimension.fillToConstraints
    }
}
