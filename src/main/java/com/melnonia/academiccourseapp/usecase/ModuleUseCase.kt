/*
 * Wraps ModuleRepository for course modules: network Flows fetched per user, or per user and
 * course, a database list read once at construction, a query search and an insert. GetModule is
 * injected and exposed as a public property beside these pass-throughs.
 */
package com.melnonia.academiccourseapp.usecase

import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.repository.ModuleRepository
import com.melnonia.academiccourseapp.ui.screens.mymodules.usecase.GetModule
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ModuleUseCase @Inject constructor(
    private val moduleRepository: ModuleRepository,
    val getModule: GetModule
) {
    val courseModuleDbList = moduleRepository.getCourseModuleDbList()

    fun doGetCourseModuleList(userID: String): Flow<NetworkResult<List<CourseModuleEntity>>> {
        return moduleRepository.doGetCourseModuleList(userID)
    }

    /**
     * Narrows the fetch to one course for the given user, where doGetCourseModuleList takes only
     * the user ID.
     */
    fun doGetModuleListByCourseId(
        userID: String,
        courseId: String
    ): Flow<NetworkResult<List<CourseModuleEntity>>> {
        return moduleRepository.doGetModuleListByCourseId(userID, courseId)
    }

    fun insertCourseModuleList(list: List<CourseModuleEntity>) {
        moduleRepository.insertCourseModuleList(list)
    }

    fun searchModuleDbList(query: String): Flow<List<CourseModuleEntity>> {
        return moduleRepository.searchModuleDbList(query)
    }
}
