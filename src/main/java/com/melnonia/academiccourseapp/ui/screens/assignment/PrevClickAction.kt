/*
 * Click handler that mirrors the forward step by moving back one position, stopping at minIndex.
 * It then shows that submission and recomputes both visibility flags.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity

private class PrevClickAction(
    private val minIndex: Int,
    private val value: List<CourseSubmissionEntity>,
    private val currentIndex: MutableIntState,
    private val assignmentEntity: MutableState<CourseSubmissionEntity?>,
    private val isPrevVisible: MutableState<Boolean>,
    private val maxIndex: MutableIntState,
    private val isNextVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // With minIndex 0, index 1 becomes 0 and index 0 stays 0.
        currentIndex.intValue = if (currentIndex.intValue == minIndex) minIndex else currentIndex.intValue - 1
        assignmentEntity.value = value[currentIndex.intValue]
        isPrevVisible.value = currentIndex.intValue != minIndex
        // Stepping back from maxIndex makes the next button visible again.
        isNextVisible.value = currentIndex.intValue != maxIndex.intValue
    }
}
