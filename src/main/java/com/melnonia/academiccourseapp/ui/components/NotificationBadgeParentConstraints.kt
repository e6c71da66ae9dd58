package com.melnonia.academiccourseapp.ui.components

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Top and bottom both link to the parent, centring vertically, with start pinned.
 */
internal object NotificationBadgeParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(p1.parent.bottom)
        p1.start.linkTo(p1.parent.start)
    }
}
