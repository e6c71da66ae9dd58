package com.melnonia.academiccourseapp.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleSeeAllConstraints(
    private val title: ConstrainedLayoutReference

) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(p1.parent.bottom)


        // With end linked to parent end, it centres in the space right of the title.
        p1.start.linkTo(title.end)
        p1.end.linkTo(p1.parent.end)
    }
}
