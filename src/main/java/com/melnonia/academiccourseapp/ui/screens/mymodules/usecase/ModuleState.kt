/*
 * Holds what the modules screen shows: the current module, status-keyed module lists and search
 * results.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules.usecase

import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity

data class ModuleState(
    var currentModule: CourseModuleEntity? = null,
    var moduleMap: Map<String, List<CourseModuleEntity>> = mapOf(),
    var moduleSearchList: List<CourseModuleEntity> = listOf()
)
