/*
 * Implements SubmissionRepository over the local database and the remote API: reads return
 * LiveData or Flow streams from the DAO, inserts replace the stored rows, and the network fetch is
 * a single-emission flow. Fetched results are not saved here; a caller must pass them to
 * insertCourseSubmissionList to change what the reads return.
 */
package com.melnonia.academiccourseapp.repository.helper

import androidx.lifecycle.LiveData
import com.melnonia.academiccourseapp.db.AppDataBase
import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.NetworkUtils
import com.melnonia.academiccourseapp.nework.domain.AcademicApi
import com.melnonia.academiccourseapp.repository.SubmissionRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubmissionRepositoryHelper @Inject constructor(
    private val appDataBase: AppDataBase,
    private val academicApi: AcademicApi
) : SubmissionRepository {

    override fun getCourseSubmissionDbList(): LiveData<List<CourseSubmissionEntity>> =
        appDataBase.courseSubmissionDao().getAllList()

    override fun getCourseSubmissionFlowDbList(): Flow<List<CourseSubmissionEntity>> =
        appDataBase.courseSubmissionDao().getAssignmentList()

    override fun searchSubmissionList(searchName: String): Flow<List<CourseSubmissionEntity>> =
        appDataBase.courseSubmissionDao().searchSubmissionList(searchName)

    override fun insertCourseSubmissionList(list: List<CourseSubmissionEntity>) {
        // Each fetch replaces the stored rows, so a second visit does not repeat them.
        appDataBase.courseSubmissionDao().delete()
        // Order matters here: inserting before the delete would wipe the new list as well.
        appDataBase.courseSubmissionDao().insert(list)
    }

    override fun doGetCourseSubmissionList(userID: String): Flow<NetworkResult<List<CourseSubmissionEntity>>> {
        // The request runs only when the flow is collected, and each collection issues a new
        // request on the IO dispatcher set by flowOn.
        return flow<NetworkResult<List<CourseSubmissionEntity>>> {
            val response = NetworkUtils.safeApiCall {
                academicApi.getCourseSubmissionList(userID)
            }
            emit(response)
        }.flowOn(Dispatchers.IO)
    }
}
