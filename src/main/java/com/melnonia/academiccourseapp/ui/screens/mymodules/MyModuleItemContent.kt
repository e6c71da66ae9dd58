package com.melnonia.academiccourseapp.ui.screens.mymodules

import androidx.compose.runtime.Composable
import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.ui.screens.home.view.items.MyModuleItem

/**
 * Item content for an indexed lazy list. Each index must fall within items.
 */
internal class MyModuleItemContent(
    private val items: List<CourseModuleEntity>,
    private val viewModel: com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel.ModuleViewModel,
    private val context: android.content.Context
) : @Composable (androidx.compose.foundation.lazy.LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(item: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        // An index outside items throws.
        val module = items[index]
        android.util.Log.d("SortOrder", "Sort order for item: ${module.sortOrder}")
        MyModuleItem(module) {
            // A null courseId or moduleId is sent as an empty string.
            viewModel.fetchRedirectionUrl(
                com.melnonia.academiccourseapp.usecase.RedirectionType.ModuleRedirect,
                com.melnonia.academiccourseapp.usecase.RedirectionData(
                    module.courseId ?: "",
                    module.moduleId ?: ""
                ), context
            )
        }
    }
}
