/*
 * Click handler that steps a submission pager forward by one, stopping at maxIndex. It then shows
 * the submission at the new position and recomputes the visibility of both buttons from that
 * position.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity

private class NextClickAction(
    private val value: List<CourseSubmissionEntity>,
    private val minIndex: Int,
    private val currentIndex: MutableIntState,
    private val maxIndex: MutableIntState,
    private val assignmentEntity: MutableState<CourseSubmissionEntity?>,
    private val isNextVisible: MutableState<Boolean>,
    private val isPrevVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // At the last index the position stays where it is; with maxIndex 2, index 1 becomes 2 and
        // index 2 stays 2.
        currentIndex.intValue = if (currentIndex.intValue == maxIndex.intValue) maxIndex.intValue else currentIndex.intValue + 1
        // value needs an entry at every index up to maxIndex, or this throws.
        assignmentEntity.value = value[currentIndex.intValue]
        isNextVisible.value = currentIndex.intValue != maxIndex.intValue
        isPrevVisible.value = currentIndex.intValue != minIndex
    }
}
