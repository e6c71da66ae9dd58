/*
 * Completion step for the forced-update flow: it receives null after a normal end or the failure
 * cause after an error, and acts on neither.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.forcedupdat.ForcedUpdationData
import kotlinx.coroutines.flow.FlowCollector

internal class ForcedUpdationOnCompletionHandler {
    // Completion of the flow is ignored.
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<ForcedUpdationData>>, e: Throwable?) {
    }
}
