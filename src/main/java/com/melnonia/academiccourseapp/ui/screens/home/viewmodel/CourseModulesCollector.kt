/*
 * Handles each course module result: the modules are inserted, using an empty list when the result
 * has no data, then the selected index and course name given at construction are written to the
 * view model's state.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class CourseModulesCollector(
    private val viewModel: HomeViewModel,
    private val selectedIndex: String,
    private val courseName: String
) : FlowCollector<NetworkResult<List<CourseModuleEntity>>> {
    override suspend fun emit(value: NetworkResult<List<CourseModuleEntity>>) {
        viewModel.insertCourseModuleList(value.data ?: emptyList())
        // These values are set only after the insert returns, and they are set again with the same
        // values on each emission.
        viewModel._coursSelectedIndex.value = selectedIndex
        viewModel._courseName.value = courseName
    }

}
