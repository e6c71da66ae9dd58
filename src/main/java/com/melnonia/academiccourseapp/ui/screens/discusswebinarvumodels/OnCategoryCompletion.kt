/*
 * Has the shape of a Flow onCompletion action for category results and ignores the cause, whether
 * it is null or a throwable.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.discussioncategory.DiscussionCategory

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<DiscussionCategory>>.onCategoryCompletion(e: Throwable?) {
    // Nothing to do when the category request completes
}
