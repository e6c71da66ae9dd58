/*
 * Repository contract for course modules: stored modules come back as LiveData or Flow, search
 * takes a query string, and network fetches by user, or by user and course, report through
 * NetworkResult.
 */
package com.melnonia.academiccourseapp.repository

import androidx.lifecycle.LiveData
import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import kotlinx.coroutines.flow.Flow

interface ModuleRepository {
    fun getCourseModuleDbList(): LiveData<List<CourseModuleEntity>>
    fun insertCourseModuleList(list: List<CourseModuleEntity>)
    fun doGetCourseModuleList(userID: String): Flow<NetworkResult<List<CourseModuleEntity>>>
    fun getModuleDbList(): Flow<List<CourseModuleEntity>>
    fun searchModuleDbList(query: String): Flow<List<CourseModuleEntity>>
    fun doGetModuleListByCourseId(userID: String, courseId: String): Flow<NetworkResult<List<CourseModuleEntity>>>

}
