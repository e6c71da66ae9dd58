/*
 * Pairs a row number with a result string; JSON keys match property names.
 */
package com.melnonia.academiccourseapp.nework.data.notification

data class NotificationData(
    val rowNo: Int,
    val result: String ,
)
