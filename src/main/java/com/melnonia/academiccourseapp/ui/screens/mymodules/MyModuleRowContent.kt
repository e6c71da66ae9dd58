/*
 * Supplies the LazyRow content: for every index of rowItems it builds a new MyModuleItemContent
 * with the whole list, view model and context, and calls it with the item scope and index.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel.ModuleViewModel

// Fills the horizontal row with one entry per module, without keys or content types.
class MyModuleRowContent(
    private val rowItems: List<CourseModuleEntity>,
    private val viewModel: ModuleViewModel,
    private val context: Context
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // A null key makes Compose key entries by position.
        scope.items(
            count = rowItems.size,
            key = null,
            contentType = { null },
            itemContent = { index ->
                MyModuleItemContent(rowItems, viewModel, context)(this, index)
            }
        )
    }
}
