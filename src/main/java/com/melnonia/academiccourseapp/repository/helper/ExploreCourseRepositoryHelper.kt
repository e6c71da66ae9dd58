/*
 * Gives the explore-course code one object over two sources: a remote call that returns the course
 * list wrapped in a NetworkResult, and the Room DAO that stores, lists, searches and clears those
 * courses locally. The network fetch never writes to the database, so callers move fetched data in
 * by passing the entities to insertExploreCourseList.
 */
package com.melnonia.academiccourseapp.repository.helper

import androidx.lifecycle.LiveData
import com.melnonia.academiccourseapp.db.AppDataBase
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.NetworkUtils
import com.melnonia.academiccourseapp.nework.domain.AcademicApi
import com.melnonia.academiccourseapp.repository.ExploreCourseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ExploreCourseRepositoryHelper @Inject constructor(
    private val appDataBase: AppDataBase,
    private val academicApi: AcademicApi
) : ExploreCourseRepository {

    /**
     * Cold flow: each collection makes a fresh API call and emits exactly one result, produced by
     * safeApiCall wrapping that call.
     */
    override fun doGetExploreCourse(userID: String): Flow<NetworkResult<List<ExploreCourseEntity>>> =
        flow {
            emit(
                NetworkUtils.safeApiCall {
                    academicApi.getExploreCourseList(userID)
                }
            )
        }

    override fun getExploreCourses(): Flow<List<ExploreCourseEntity>> {
        return appDataBase.exploreCourseDao().getCourses()
    }

    override fun searchExploreCourses(searchName: String): Flow<List<ExploreCourseEntity>> {
        return appDataBase.exploreCourseDao().searchByName(searchName)
    }

    override fun getAllExploreCourseDbList(): LiveData<List<ExploreCourseEntity>> {
        return appDataBase.exploreCourseDao().getAllList()
    }

    /**
     * Not a suspend function, so the truncate runs on whichever thread calls it.
     */
    override fun deleteCourseExplore() {
        appDataBase.exploreCourseDao().truncateTheList()
    }

    override fun getAllExploreCourseCategoryDbList(): Flow<List<String>> {
        return appDataBase.exploreCourseDao().getAllExploreCourseCategoryDbList()
    }

    override suspend fun insertExploreCourseList(exploreList: List<ExploreCourseEntity>) {
        return appDataBase.exploreCourseDao().insert(exploreList)
    }
}
