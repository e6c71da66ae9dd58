/*
 * Builds one button in the category row for the item at the given index. Its colour comes from a
 * remembered per-item state that is recomputed from the shared selected category on every
 * composition. CategoryClickAction handles the click and writes both that colour and the shared
 * selection, so changing the selection recomposes the visible buttons and moves the pink
 * highlight.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melnonia.academiccourseapp.ui.screens.explorecourse.viewmodel.ExploreCourseViewModel
import com.melnonia.academiccourseapp.ui.theme.tabPink
import com.melnonia.academiccourseapp.ui.theme.tabShadow

internal class CategoryItemContent(
    private val items: List<String>,

    private val selectedCategoryState: MutableState<String>,

    private val categoryList: List<String>,

    private val viewModel: ExploreCourseViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must be within items.
        val item = items[index]
        // Remembered per item slot, so the same state object survives recompositions and is the
        // one CategoryClickAction writes to.
        val tabColorState = remember {
            mutableStateOf(
                value = tabShadow
            )
        }

        // Highlight the button of the currently selected category
        tabColorState.value =
            if (selectedCategoryState.value == item) tabPink else tabShadow

        // A fresh CategoryClickAction is built on each composition and captures the current item
        // and the shared states.
        Button(
            onClick = CategoryClickAction(
                item = item,
                categoryList = categoryList,
                viewModel = viewModel,
                selectedCategoryState = selectedCategoryState,
                tabColorState = tabColorState,
            ),
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth(),
            shape = RoundedCornerShape(
                10.dp
            ),
            colors = ButtonDefaults.buttonColors(
                containerColor = tabColorState.value,
            ),
            content = { CategoryButtonText(
                item = item
            )(this) },
        )
    }
}
