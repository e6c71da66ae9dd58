/*
 * Serves course modules from a local database and from AcademicApi. Reads hand back the DAO's
 * observable results, which callers collect. Each network method returns a cold Flow that emits
 * one wrapped API result and then completes. Nothing here stores that result, so a caller that
 * wants it cached passes it to insertCourseModuleList.
 */
package com.melnonia.academiccourseapp.repository.helper

import androidx.lifecycle.LiveData
import com.melnonia.academiccourseapp.db.AppDataBase
import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.NetworkUtils
import com.melnonia.academiccourseapp.nework.domain.AcademicApi
import com.melnonia.academiccourseapp.repository.ModuleRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ModuleRepositoryHelper @Inject constructor(private val appDataBase: AppDataBase, val academicApi: AcademicApi): ModuleRepository {
    override fun getCourseModuleDbList(): LiveData<List<CourseModuleEntity>> {
        return appDataBase.courseModuleDao().getAllList()
    }
    override fun getModuleDbList(): Flow<List<CourseModuleEntity>> {
        return appDataBase.courseModuleDao().getModuleList()
    }

    /**
     * The query is passed through unchanged, so any matching rules live in the DAO's
     * searchByQuery.
     */
    override fun searchModuleDbList(query: String) = appDataBase.courseModuleDao().searchByQuery(query)

    // Replaces the whole stored module list with the given one, in one transaction, so observers
    // never see the empty table and a failed insert keeps the old rows.
    override fun insertCourseModuleList(list: List<CourseModuleEntity>) {
        appDataBase.runInTransaction(Runnable {
            appDataBase.courseModuleDao().truncateTheList()
            appDataBase.courseModuleDao().insert(list)
        })
    }

    override fun doGetCourseModuleList(userID: String): Flow<NetworkResult<List<CourseModuleEntity>>> {
        return flow {
            // The flow emits exactly one value, whatever safeApiCall returns, and flowOn moves the
            // API call onto the IO dispatcher.
            emit(NetworkUtils.safeApiCall { academicApi.getCourseModuleList(userID)})
        }.flowOn(Dispatchers.IO)
    }

    override fun doGetModuleListByCourseId(userID: String, courseId:String): Flow<NetworkResult<List<CourseModuleEntity>>> {
        return flow {
            // This uses the same single-emission pattern, sending courseId along with userID.
            emit(NetworkUtils.safeApiCall { academicApi.getModuleListByCourseId(userID,courseId)})
        }.flowOn(Dispatchers.IO)
    }
}
