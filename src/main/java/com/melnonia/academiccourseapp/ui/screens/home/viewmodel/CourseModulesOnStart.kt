/*
 * Start action shaped like that of Flow.onStart for the course module flow; its body is empty, so
 * nothing is emitted before the upstream values.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class CourseModulesOnStart :
    suspend (FlowCollector<NetworkResult<List<CourseModuleEntity>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NetworkResult<List<CourseModuleEntity>>>) {

    }
}
