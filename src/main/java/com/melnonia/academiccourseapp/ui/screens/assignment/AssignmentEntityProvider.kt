/*
 * Yields the assignment at the current shared index, or null when the list is empty or the index
 * exceeds maxIndex.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity
import com.melnonia.academiccourseapp.ui.screens.assignment.usecase.AssignmentData

internal class AssignmentEntityProvider(
    private val maxIndex: Int,
    private val orgData: MutableState<AssignmentData>,
    private val index: MutableIntState,
) : () -> CourseSubmissionEntity? {
    override fun invoke(): CourseSubmissionEntity? = if (
        orgData.value.assignments.isNotEmpty() &&
        index.intValue <= maxIndex
    ) {
        // Both states are read at call time, so each call reflects the latest list and index.
        orgData.value.assignments[index.intValue]
    } else {
        null
    }
}
