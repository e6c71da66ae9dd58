/*
 * Centres the item vertically in the parent and pins its start edge to the parent's start edge.
 * The end edge is left unconstrained.
 */
package com.melnonia.academiccourseapp.ui.components

import androidx.constraintlayout.compose.ConstrainScope

internal object NotificationBadgeParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
    }
}
