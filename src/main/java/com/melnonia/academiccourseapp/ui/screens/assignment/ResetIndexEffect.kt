/*
 * Effect block that installs new assignment data into shared state and resets the index to
 * minIndex.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.melnonia.academiccourseapp.ui.screens.assignment.usecase.AssignmentData
import kotlinx.coroutines.CoroutineScope

internal class ResetIndexEffect(
    private val data: AssignmentData,
    private val minIndex: Int,
    private val orgData: MutableState<AssignmentData>,
    private val index: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Resetting after the swap makes navigation restart at minIndex for the new list.
        orgData.value = data
        index.intValue = minIndex
    }
}
