/*
 * Repository contract for explore courses: stored courses come back as LiveData or Flow, a search
 * narrows them by name, categories come as a Flow of strings, and a user's course list is fetched
 * as a Flow of NetworkResult.
 */
package com.melnonia.academiccourseapp.repository

import androidx.lifecycle.LiveData
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import kotlinx.coroutines.flow.Flow

interface ExploreCourseRepository {
    fun getAllExploreCourseDbList(): LiveData<List<ExploreCourseEntity>>
    suspend fun insertExploreCourseList(exploreList: List<ExploreCourseEntity>)
    fun doGetExploreCourse(userID: String): Flow<NetworkResult<List<ExploreCourseEntity>>>
    fun getAllExploreCourseCategoryDbList(): Flow<List<String>>
    fun getExploreCourses(): Flow<List<ExploreCourseEntity>>
    fun searchExploreCourses(searchName: String): Flow<List<ExploreCourseEntity>>
    fun deleteCourseExplore()
}
