/*
 * Shows the search_assignments string resource as text colored with exploreTitleColor. Its invoke
 * operator makes SearchAssignmentsLabel() callable like a composable function.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.ui.theme.exploreTitleColor

internal object SearchAssignmentsLabel {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(id = R.string.search_assignments),
            color = exploreTitleColor
        )
    }
}
