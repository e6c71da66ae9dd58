/*
 * Handles a failed user-ids flow with no effect: invoke gets the collector and throwable but emits
 * nothing and does not rethrow.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.profiledata.useridnewlms.UserIds
import kotlinx.coroutines.flow.FlowCollector

internal class EmptyUserIdsCatchBlock() {
    suspend operator fun invoke(
        collector: FlowCollector<NetworkResult<UserIds>>,
        e: Throwable
    ) {
    }
}
