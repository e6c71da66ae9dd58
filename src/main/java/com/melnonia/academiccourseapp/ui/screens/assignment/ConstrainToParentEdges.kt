/*
 * Stateless constraint block that pins a composable to its parent's start, end and top; the bottom
 * is left unlinked, so height follows its content.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParentEdges : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
