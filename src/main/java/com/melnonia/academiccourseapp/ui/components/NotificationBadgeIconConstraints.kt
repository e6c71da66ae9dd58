/*
 * Linking the top and bottom edges to the icon's top, and the start and end edges to the icon's
 * end, centres the badge on the icon's top-end corner.
 */
package com.melnonia.academiccourseapp.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class NotificationBadgeIconConstraints(private val icon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(icon.top)
        scope.bottom.linkTo(icon.top)
        scope.start.linkTo(icon.end)
        scope.end.linkTo(icon.end)
    }
}
