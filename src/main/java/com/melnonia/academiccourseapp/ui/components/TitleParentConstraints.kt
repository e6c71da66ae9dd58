/*
 * Holds the title vertically centred in the parent, with its start edge against the parent's start
 * and no end constraint.
 */
package com.melnonia.academiccourseapp.ui.components

import androidx.constraintlayout.compose.ConstrainScope

internal object TitleParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
    }
}
