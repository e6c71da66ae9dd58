/*
 * Stores each combined home result: each list goes to its insert method, then profile data is
 * requested, and after a 500 ms pause the enrolled state gets false as its first property.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class CombinedResultCollector(private val viewModel: HomeViewModel) :
    FlowCollector<HomeViewModel.CombinedResult> {
    override suspend fun emit(value: HomeViewModel.CombinedResult) {
        // A null list is passed as an empty one, so all four inserts run on every emission.
        viewModel.insertCourseList(value.explore ?: emptyList())
        viewModel.insertEnrolledCourseList(value.enrolled ?: emptyList())
        viewModel.insertCourseSubmissionList(value.submission ?: emptyList())
        viewModel.insertPaymentList(value.payment ?: emptyList())
        viewModel.getProfileData()

        delay(500)
        viewModel._enrolledState.value =
            viewModel.enrolledState.value.copy(false)
    }

}
