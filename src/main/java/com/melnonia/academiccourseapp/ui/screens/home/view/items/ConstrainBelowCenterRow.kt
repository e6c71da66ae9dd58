/*
 * Constraint block for a ConstraintLayout child. It puts the child 10 dp below the bottom of
 * clCenter, spans it between the two vertical guidelines, and pins its bottom to bottomGuideLine.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowCenterRow(
    private val clCenter: ConstrainedLayoutReference,
    private val startGuideLine: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideLine: ConstraintLayoutBaseScope.VerticalAnchor,
    private val bottomGuideLine: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(clCenter.bottom, margin = 10.dp)
        it.start.linkTo(startGuideLine)
        it.end.linkTo(endGuideLine)
        it.bottom.linkTo(bottomGuideLine)
        // With fillToConstraints the width equals the gap between the two guidelines, not the
        // content's own width.
        it.width = Dimension.fillToConstraints
    }
}
