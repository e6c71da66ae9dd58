/*
 * Handles a tap on a category button by updating the shared selected-category and button-colour
 * states, then always asking the view model to refresh for whichever category is selected
 * afterwards.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.melnonia.academiccourseapp.ui.screens.explorecourse.viewmodel.ExploreCourseViewModel
import com.melnonia.academiccourseapp.ui.theme.tabPink
import com.melnonia.academiccourseapp.ui.theme.tabShadow

internal class CategoryClickAction(
    private val item: String?,

    private val categoryList: List<String>,

    private val viewModel: ExploreCourseViewModel,

    private val selectedCategoryState: MutableState<String>,

    private val tabColorState: MutableState<Color>,
) : () -> Unit {

    override fun invoke() {
        if (item != null) {
            if (selectedCategoryState.value != item) {
                tabColorState.value = tabPink
                selectedCategoryState.value = item
            } else {
                // Tapping the already selected category only resets its colour
                tabColorState.value = tabShadow
            }
        } else {
            // A null item falls back to the first category, so categoryList must be non-empty or
            // this throws IndexOutOfBoundsException.
            selectedCategoryState.value = categoryList[0]
        }
        // Sent on every tap, including a re-tap, so the same category may be requested twice in a
        // row.
        viewModel.event(
            selectedCategoryState.value,
        )
    }
}
