/*
 * Exposes enrolled courses from two sources: a LiveData list read from the database and a network
 * Flow per user ID. A pass-through insert lets callers store the fetched results.
 */
package com.melnonia.academiccourseapp.usecase

import androidx.lifecycle.LiveData
import com.melnonia.academiccourseapp.db.entity.EnrolledCourseEntity
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.repository.EnrolledCourseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class EnrolledCourseUseCase @Inject constructor(private val enrolledCourseRepository: EnrolledCourseRepository) {

    /**
     * Obtained once, when the use case is built, so every observer of this instance shares the
     * same LiveData.
     */
    val enrolledCourseDbList: LiveData<List<EnrolledCourseEntity>> =
        enrolledCourseRepository.getEnrolledCourseDbList()

    fun getEnrolledCourseList(userID: String): Flow<NetworkResult<List<EnrolledCourseEntity>>> {
        return enrolledCourseRepository.doGetEnrolledCourseList(userID)
    }

    fun insertEnrolledCourseList(list: List<EnrolledCourseEntity>) {
        enrolledCourseRepository.insertEnrolledCourseList(list)
    }
}
