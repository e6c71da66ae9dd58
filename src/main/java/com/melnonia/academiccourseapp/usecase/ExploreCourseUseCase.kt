/*
 * Passes explore-course operations straight to ExploreCourseRepository: a network fetch per user
 * ID, a database search by query, the full and category lists, an insert and a delete. Network
 * results arrive as a Flow of NetworkResult, and stored lists as LiveData or Flow. The injected
 * GetCourses is exposed as a public property beside these pass-throughs.
 */
package com.melnonia.academiccourseapp.usecase

import androidx.lifecycle.LiveData
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.repository.ExploreCourseRepository
import com.melnonia.academiccourseapp.ui.screens.explorecourse.usecase.GetCourses
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ExploreCourseUseCase @Inject constructor(
    private val exploreCourseRepository: ExploreCourseRepository,
    val getCourses: GetCourses

) {

    fun doGetExploreCourse(userID: String): Flow<NetworkResult<List<ExploreCourseEntity>>> {
      return  exploreCourseRepository.doGetExploreCourse(userID)
    }

    fun deleteExploreCourse() {
        exploreCourseRepository.deleteCourseExplore()
    }

    fun searchExploreCourseData(searchQuery: String): Flow<List<ExploreCourseEntity>> {
        return exploreCourseRepository.searchExploreCourses(searchQuery)
    }

    fun getAllExploreCourseList(): LiveData<List<ExploreCourseEntity>> {
        return exploreCourseRepository.getAllExploreCourseDbList()
    }

    fun getAllExploreCourseCategoryDbList(): Flow<List<String>> {
        return exploreCourseRepository.getAllExploreCourseCategoryDbList()
    }

    /**
     * The only suspend call in this class, so it must run inside a coroutine.
     */
    suspend fun insertExploreCourseList(exploreList: List<ExploreCourseEntity>) {
        exploreCourseRepository.insertExploreCourseList(exploreList)
    }
}
