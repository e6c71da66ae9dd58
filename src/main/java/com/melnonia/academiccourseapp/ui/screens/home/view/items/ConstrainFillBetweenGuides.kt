/*
 * Constraint block that pins a child's top to topGuideLine and stretches it across the column
 * between startGuideLine and endGuideLine.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainFillBetweenGuides(
    private val topGuideLine: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val startGuideLine: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideLine: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(topGuideLine)
        it.start.linkTo(startGuideLine)
        it.end.linkTo(endGuideLine)
        // The bottom is not linked, so the height follows the content and grows downward from the
        // top guideline.
        it.width = Dimension.fillToConstraints
    }
}
