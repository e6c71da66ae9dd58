/*
 * Centres the item vertically in the parent. Its start is linked to the title's end and its end to
 * the parent's end, so it is centred in the space after the title.
 */
package com.melnonia.academiccourseapp.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleSeeAllConstraints(
    private val title: ConstrainedLayoutReference

) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)


        scope.start.linkTo(title.end)
        scope.end.linkTo(scope.parent.end)
    }
}
