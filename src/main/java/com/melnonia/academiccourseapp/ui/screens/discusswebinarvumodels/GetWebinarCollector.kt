/*
 * Receives webinar network results and forwards only those whose data is present and non-empty
 * into the view model's webinar stream.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.webinar.Webinar
import kotlinx.coroutines.flow.FlowCollector

private class GetWebinarCollector(
    private val viewModel: DiscussionWebinarViewModel
) : FlowCollector<NetworkResult<Webinar>> {
    override suspend fun emit(value: NetworkResult<Webinar>) {
        when {
            // Null or empty data matches no branch, so the webinar stream keeps its previous
            // value.
            value.data?.isNotEmpty() == true -> {
                viewModel._webinar.emit(value.data)
            }
        }
    }
}
