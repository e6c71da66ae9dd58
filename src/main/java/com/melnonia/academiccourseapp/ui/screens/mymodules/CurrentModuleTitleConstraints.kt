/*
 * Lays out a view to the right of an image and below a title, filling all remaining width and
 * height down to the parent's bottom.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CurrentModuleTitleConstraints(private val image: ConstrainedLayoutReference,private val title: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(image.end)
        scope.top.linkTo(title.bottom, margin = 5.dp)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end, margin = 5.dp)
        // Height fills the gap from 5dp below the title to the parent's bottom, so it shrinks as
        // the title grows.
        scope.height = Dimension.fillToConstraints
        scope.width = Dimension.fillToConstraints
    }
}
