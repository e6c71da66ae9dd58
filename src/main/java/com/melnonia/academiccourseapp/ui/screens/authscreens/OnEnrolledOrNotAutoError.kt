/*
 * Extension on enrollment-check result collectors that takes a throwable. Its body is empty, so a
 * call emits nothing.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.enrolledornot.EnrolledResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetworkResult<EnrolledResponse>>.onEnrolledOrNotAutoError(e : Throwable) {
}
