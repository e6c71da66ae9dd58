/*
 * Forwards course submission operations to SubmissionRepository: a network Flow per user ID, an
 * insert, a name search and two views of the stored list.
 */
package com.melnonia.academiccourseapp.usecase

import androidx.lifecycle.LiveData
import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.repository.SubmissionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SubmissionUseCase @Inject constructor(
    private val submissionRepository: SubmissionRepository
) {
    /**
     * This property gives the stored submissions as LiveData, read once at construction. The
     * same-named function below returns them as a Flow from a separate repository call.
     */
    val courseSubmissionDbList: LiveData<List<CourseSubmissionEntity>> =
        submissionRepository.getCourseSubmissionDbList()

    fun doGetCourseSubmissionList(userID: String): Flow<NetworkResult<List<CourseSubmissionEntity>>> {
        return submissionRepository.doGetCourseSubmissionList(userID)
    }

    fun insertCourseSubmissionList(list: List<CourseSubmissionEntity>) {
        submissionRepository.insertCourseSubmissionList(list)
    }

    fun searchSubmissionList(searchName: String): Flow<List<CourseSubmissionEntity>> {
        return submissionRepository.searchSubmissionList(searchName)
    }

    fun courseSubmissionDbList(): Flow<List<CourseSubmissionEntity>> {
        return submissionRepository.getCourseSubmissionFlowDbList()
    }

}
