package com.melnonia.academiccourseapp.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Top and bottom both link to icon.top, and start and end to icon.end, centring the badge on that
 * corner.
 */
internal class NotificationBadgeIconConstraints(private val icon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(icon.top)
        p1.bottom.linkTo(icon.top)
        p1.start.linkTo(icon.end)
        p1.end.linkTo(icon.end)
    }
}
