/*
 * Repository contract for enrolled courses: the stored list is observed as LiveData, insertion is
 * a plain non-suspending call, and one user's list is fetched as a Flow of NetworkResult.
 */
package com.melnonia.academiccourseapp.repository

import androidx.lifecycle.LiveData
import com.melnonia.academiccourseapp.db.entity.EnrolledCourseEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import kotlinx.coroutines.flow.Flow

interface EnrolledCourseRepository {
    fun getEnrolledCourseDbList(): LiveData<List<EnrolledCourseEntity>>
    fun insertEnrolledCourseList(list: List<EnrolledCourseEntity>)
    fun doGetEnrolledCourseList(userID: String): Flow<NetworkResult<List<EnrolledCourseEntity>>>

}
