/*
 * Passes category network results into the view model's discussion category flow, but only when
 * their data reports success; everything else is dropped.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.discussioncategory.DiscussionCategory

import kotlinx.coroutines.flow.FlowCollector

internal class CategoryCollector(
    private val model: DiscussionWebinarViewModel
) : FlowCollector<NetworkResult<DiscussionCategory>> {
    override suspend fun emit(value: NetworkResult<DiscussionCategory>) {
        // Null data and a false success flag both fail this check.
        if (value.data?.success == true) {
            model._discussionCategory.emit(value.data)
        }
    }
}
