/*
 * Handles a failure in the notification result flow by ignoring the cause, so the collector gets
 * no fallback value.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.notification.NotificationData
import kotlinx.coroutines.flow.FlowCollector

class GetNotificationErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<List<NotificationData>>>, cause: Throwable) {
        // Errors are swallowed.
    }
}
