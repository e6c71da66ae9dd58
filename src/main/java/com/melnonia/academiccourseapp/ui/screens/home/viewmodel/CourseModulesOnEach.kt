/*
 * Per-item action shaped like that of Flow.onEach for course module results; it does nothing, so
 * each result passes through unchanged.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.nework.NetworkResult

internal class CourseModulesOnEach :
    suspend (NetworkResult<List<CourseModuleEntity>>) -> Unit {
    override suspend fun invoke(result: NetworkResult<List<CourseModuleEntity>>) {
    }
}
