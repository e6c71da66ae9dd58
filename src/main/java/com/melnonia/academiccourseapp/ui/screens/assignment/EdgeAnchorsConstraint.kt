/*
 * Constraint block that pins an element to its parent's top, bottom and start, leaving its end
 * unconstrained.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.constraintlayout.compose.ConstrainScope

internal val EdgeAnchorsConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
}
