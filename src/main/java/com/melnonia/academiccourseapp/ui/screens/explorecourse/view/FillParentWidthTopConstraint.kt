/*
 * Anchors a composable to the parent's top edge and stretches it between the parent's start and
 * end; it takes no parameters.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.constraintlayout.compose.ConstrainScope

internal data object FillParentWidthTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
