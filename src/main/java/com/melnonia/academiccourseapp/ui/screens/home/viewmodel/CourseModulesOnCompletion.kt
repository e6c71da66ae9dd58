/*
 * Completion action shaped like that of Flow.onCompletion for the course module flow; its body is
 * empty, so the cause, which is null on normal completion, is ignored.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class CourseModulesOnCompletion :
    suspend (FlowCollector<NetworkResult<List<CourseModuleEntity>>>, Throwable?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<NetworkResult<List<CourseModuleEntity>>>,
        cause: Throwable?
    ) {

    }
}
