/*
 * Completion hook for the notification flow that takes no action, whether cause is null or holds a
 * throwable.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.notification.NotificationData
import kotlinx.coroutines.flow.FlowCollector

class GetNotificationFinishHandler {
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<List<NotificationData>>>, cause: Throwable?) {
        // Nothing to do on completion.
    }
}
