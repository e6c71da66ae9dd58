/*
 * Catch step for the forced-update flow: it emits nothing for a failure, so the collector's
 * forced-update values stay as they were.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.forcedupdat.ForcedUpdationData
import kotlinx.coroutines.flow.FlowCollector

internal class ForcedUpdationCatchHandler {
    // Errors from the flow are swallowed.
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<ForcedUpdationData>>, e: Throwable) {
    }
}
