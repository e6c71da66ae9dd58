/*
 * Error handler shaped like the action of Flow.catch for the course module flow; its body is
 * empty, so it emits nothing and does not rethrow the error.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class CourseModulesCatch :
    suspend (FlowCollector<NetworkResult<List<CourseModuleEntity>>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<NetworkResult<List<CourseModuleEntity>>>,
        e: Throwable
    ) {
    }
}
