/*
 * Constraint function that places an element between a vertical guideline and the parent's end,
 * spanning the parent's full height.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

internal class EndGuidelineConstraint(
    private val endGuideline: VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        // The start follows the guideline, so moving the guideline shifts and resizes this
        // element.
        start.linkTo(endGuideline)
        end.linkTo(parent.end)
    }
}
