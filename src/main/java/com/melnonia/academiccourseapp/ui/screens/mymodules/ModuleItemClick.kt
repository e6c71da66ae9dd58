/*
 * Handles a tap on a course module by asking the view model to fetch the module's redirection URL,
 * passing the context along.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

import android.content.Context
import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel.ModuleViewModel
import com.melnonia.academiccourseapp.usecase.RedirectionData
import com.melnonia.academiccourseapp.usecase.RedirectionType

internal class ModuleItemClick(private val viewModel: ModuleViewModel, private val context: Context) :
    (CourseModuleEntity) -> Unit {
    override fun invoke(item: CourseModuleEntity) {
        // A missing course ID or module ID is sent as the string "0".
        viewModel.fetchRedirectionUrl(
            RedirectionType.ModuleRedirect,
            RedirectionData(
                item.courseId ?: "0",
                item.moduleId ?: "0"
            ), context
        )
    }
}
