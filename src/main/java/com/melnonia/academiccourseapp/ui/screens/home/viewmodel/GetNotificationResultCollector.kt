package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.notification.NotificationData
import com.melnonia.academiccourseapp.nework.data.notification.NotificationDataItem
import kotlinx.coroutines.flow.FlowCollector

class GetNotificationResultCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<NetworkResult<List<NotificationData>>> {
    override suspend fun emit(value: NetworkResult<List<NotificationData>>) {
        val gson = Gson()
        // The TypeToken keeps the element type that Gson needs to build a typed list.
        val listType = object : TypeToken<List<NotificationDataItem>>() {}.type
        // Only the first element's result is read. This exact text means no records, so the list
        // becomes empty instead of being parsed; so does a result without data (a failed request).
        val item2 = if (value.data?.get(0)?.result == "VALIDATION|No Record Found") {
            emptyList()
        } else {
            val result: List<NotificationDataItem> = gson.fromJson<List<NotificationDataItem>?>(
                value.data?.get(0)?.result, listType
            ) ?: emptyList()
            result
        }
        // Every emission replaces the whole list rather than adding to it.
        viewModel._notificationdataItem.value = item2
    }
}
