/*
 * Catch-shaped handler for like results: the throwable is dropped and nothing is emitted to the
 * collector.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.likes.lik.Liked

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<Liked>>.onLikeContentError(e: Throwable) {
    // Errors of the like request are ignored
}
