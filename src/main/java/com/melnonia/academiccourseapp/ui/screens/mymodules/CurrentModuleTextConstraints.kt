/*
 * Pins a view 5dp from the parent's start and centres it vertically by linking both its top and
 * bottom to the parent.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal data object CurrentModuleTextConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, margin = 5.dp)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.top.linkTo(scope.parent.top)
    }
}
