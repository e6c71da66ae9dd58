package com.melnonia.academiccourseapp.ui.components

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Centred vertically in the parent and pinned to its start; no end link.
 */
internal object TitleParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(p1.parent.bottom)
        p1.start.linkTo(p1.parent.start)
    }
}
