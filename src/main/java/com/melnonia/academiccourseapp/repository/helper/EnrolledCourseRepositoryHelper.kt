package com.melnonia.academiccourseapp.repository.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.melnonia.academiccourseapp.db.AppDataBase
import com.melnonia.academiccourseapp.db.entity.EnrolledCourseEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.NetworkUtils
import com.melnonia.academiccourseapp.nework.domain.AcademicApi
import com.melnonia.academiccourseapp.nework.domain.ShortCourseApi
import com.melnonia.academiccourseapp.repository.EnrolledCourseRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each call of getEnrolledCourseDbList builds a new mapped LiveData; observers should keep one
 * reference.
 */
class EnrolledCourseRepositoryHelper @Inject constructor(
    private val appDataBase: AppDataBase,
    private val shortCourseApi: ShortCourseApi,
    val academicApi: AcademicApi,
) : EnrolledCourseRepository {

    // Stored courses, ordered by start date
    override fun getEnrolledCourseDbList(): LiveData<List<EnrolledCourseEntity>> =
        appDataBase.enrolledCourseDao().getAllList().map { entityList -> entityList.sortedBy { it.startedOn } }

    override fun insertEnrolledCourseList(list: List<EnrolledCourseEntity>) {
        // Not a suspend function, so the insert runs on whatever thread calls this.
        // Each fetch replaces the stored rows, so a second visit does not repeat them.
        appDataBase.enrolledCourseDao().delete()
        appDataBase.enrolledCourseDao().insert(list)
    }

    override fun doGetEnrolledCourseList(
        userID: String,
    ): Flow<NetworkResult<List<EnrolledCourseEntity>>> {
        // Cold flow: each collect makes a new request, emitting one result. Nothing is written to
        // the database here.
        return flow {
            val result = NetworkUtils.safeApiCall { academicApi.getEnrolledCourseList(userID) }
            emit(result)
        }.flowOn(Dispatchers.IO)
    }
}
