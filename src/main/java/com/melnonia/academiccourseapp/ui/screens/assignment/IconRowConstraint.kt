/*
 * Constraint function that places a row element between an icon reference and an arrow reference,
 * with 5dp margins on every side.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class IconRowConstraint(
    private val bxIcon: ConstrainedLayoutReference,
    private val ivArrow: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top, 5.dp)
        bottom.linkTo(parent.bottom, 5.dp)
        // The horizontal span runs from bxIcon's end to ivArrow's start.
        start.linkTo(bxIcon.end, 5.dp)
        end.linkTo(ivArrow.start, 5.dp)
        // With fillToConstraints the width equals that gap minus both 5dp margins.
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
        Unit
    }
}
