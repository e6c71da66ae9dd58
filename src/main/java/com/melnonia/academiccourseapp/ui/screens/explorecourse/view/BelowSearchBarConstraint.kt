/*
 * Pins a composable's start and end to the parent's edges and its top to the bottom of the given
 * search bar reference, so it fills the width beneath it.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowSearchBarConstraint(private val searchBar: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(searchBar.bottom)
    }
}
