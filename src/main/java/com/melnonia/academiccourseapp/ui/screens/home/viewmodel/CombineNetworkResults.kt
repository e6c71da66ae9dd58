/*
 * Turns four network results (explore courses, enrolled courses, submissions and payments) into
 * one HomeViewModel.CombinedResult by taking the data of each. Its shape as a suspend function of
 * four arguments fits the transform of a four-flow combine.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.melnonia.academiccourseapp.db.entity.CoursePaymentEntity
import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity
import com.melnonia.academiccourseapp.db.entity.EnrolledCourseEntity
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.nework.NetworkResult

internal class CombineNetworkResults :
    suspend (
        NetworkResult<List<ExploreCourseEntity>>,
        NetworkResult<List<EnrolledCourseEntity>>,
        NetworkResult<List<CourseSubmissionEntity>>,
        NetworkResult<List<CoursePaymentEntity>>
    ) -> HomeViewModel.CombinedResult {
    override suspend fun invoke(
        explore: NetworkResult<List<ExploreCourseEntity>>,
        enrolled: NetworkResult<List<EnrolledCourseEntity>>,
        submission: NetworkResult<List<CourseSubmissionEntity>>,
        payment: NetworkResult<List<CoursePaymentEntity>>
    ): HomeViewModel.CombinedResult {
        // The data of each result goes in as it is, so a result without data leaves its field
        // null; CombinedResultCollector later turns such nulls into empty lists.
        return HomeViewModel.CombinedResult(
            explore = explore.data,
            enrolled = enrolled.data,
            submission = submission.data,
            payment = payment.data
        )
    }

}
