/*
 * Places a view to the right of a given image, 10dp below the parent's top and 5dp from its end,
 * stretching its width across the space between.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CurrentModuleImageConstraints(private val image: ConstrainedLayoutReference):(ConstrainScope)->Unit{
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(image.end)
        scope.top.linkTo(scope.parent.top,margin = 10.dp)
        scope.end.linkTo(scope.parent.end, margin = 5.dp)
        scope.width = Dimension.fillToConstraints
    }
}
