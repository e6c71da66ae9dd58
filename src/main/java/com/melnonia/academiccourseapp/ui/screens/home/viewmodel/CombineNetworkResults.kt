package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.melnonia.academiccourseapp.db.entity.CoursePaymentEntity
import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity
import com.melnonia.academiccourseapp.db.entity.EnrolledCourseEntity
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.nework.NetworkResult

/**
 * Reduces the four home-screen results to one CombinedResult by their data alone; whether each
 * result succeeded or failed is not kept.
 */
internal class CombineNetworkResults :
    suspend (
        NetworkResult<List<ExploreCourseEntity>>,
        NetworkResult<List<EnrolledCourseEntity>>,
        NetworkResult<List<CourseSubmissionEntity>>,
        NetworkResult<List<CoursePaymentEntity>>
    ) -> HomeViewModel.CombinedResult {
    override suspend fun invoke(
        p1: NetworkResult<List<ExploreCourseEntity>>,
        p2: NetworkResult<List<EnrolledCourseEntity>>,
        p3: NetworkResult<List<CourseSubmissionEntity>>,
        p4: NetworkResult<List<CoursePaymentEntity>>
    ): HomeViewModel.CombinedResult {
        // Each field is the result's data as given and may be null; callers must handle null.
        return HomeViewModel.CombinedResult(
            explore = p1.data,
            enrolled = p2.data,
            submission = p3.data,
            payment = p4.data
        )
    }

}
