/*
 * Draws one module row of a lazy list, chosen by its index in items. A click on the row asks the
 * view model to fetch the module redirection URL for that module, passing the Context along.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

import android.content.Context
import android.util.Log
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.ui.screens.home.view.items.MyModuleItem
import com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel.ModuleViewModel
import com.melnonia.academiccourseapp.usecase.RedirectionData
import com.melnonia.academiccourseapp.usecase.RedirectionType

internal class MyModuleItemContent(
    private val items: List<CourseModuleEntity>,
    private val viewModel: ModuleViewModel,
    private val context: Context
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        // index must lie within items, or the list lookup throws; the lazy list calling this is
        // expected to pass indices in 0 until items.size.
        val module = items[index]
        Log.d("SortOrder", "Sort order for item: ${module.sortOrder}")
        MyModuleItem(module) {
            // A null courseId or moduleId is sent as an empty string rather than skipping the
            // request.
            viewModel.fetchRedirectionUrl(
                RedirectionType.ModuleRedirect,
                RedirectionData(
                    module.courseId ?: "",
                    module.moduleId ?: ""
                ), context
            )
        }
    }
}
