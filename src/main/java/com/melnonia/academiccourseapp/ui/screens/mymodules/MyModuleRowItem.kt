/*
 * Shows the module list as a full-width, horizontally scrolling LazyRow whose entries are built by
 * MyModuleRowContent from the same list, view model and context.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel.ModuleViewModel

// List item that shows the modules as a full-width horizontal row.
class MyModuleRowItem(
    private val rowItems: List<CourseModuleEntity>,
    private val viewModel: ModuleViewModel,
    private val context: Context
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope
    ) {
        // spacedBy adds 10dp only between neighbouring modules, not at the ends;
        // MyModuleRowContent is a Function1 over LazyListScope, so it fits the content lambda
        // directly.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            content = MyModuleRowContent(rowItems, viewModel, context)
        )
    }
}
