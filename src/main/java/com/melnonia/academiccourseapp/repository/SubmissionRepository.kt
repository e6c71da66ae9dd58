/*
 * Pairs a network fetch of one user's course submissions with reads from a local store, offered
 * both as LiveData and as Flow, plus a name search and a bulk insert.
 */
package com.melnonia.academiccourseapp.repository

import androidx.lifecycle.LiveData
import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import kotlinx.coroutines.flow.Flow

interface SubmissionRepository {

    fun doGetCourseSubmissionList(userID:String): Flow<NetworkResult<List<CourseSubmissionEntity>>>

    fun getCourseSubmissionDbList(): LiveData<List<CourseSubmissionEntity>>

    fun getCourseSubmissionFlowDbList(): Flow<List<CourseSubmissionEntity>>

    fun searchSubmissionList(searchName:String): Flow<List<CourseSubmissionEntity>>

    /**
     * Returns nothing and is not suspend, so callers get no result from the insert.
     */
    fun insertCourseSubmissionList(list:List<CourseSubmissionEntity>)

}
