/*
 * Has the shape of a Flow catch action for category results; it neither emits nor rethrows, so no
 * value reaches the collector.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.discussioncategory.DiscussionCategory

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<DiscussionCategory>>.onCategoryError(e: Throwable) {
    // Errors of the category request are ignored
}
