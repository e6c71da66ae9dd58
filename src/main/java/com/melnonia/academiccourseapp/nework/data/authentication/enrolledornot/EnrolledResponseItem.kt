/*
 * Data class pairing a result string with its rowNo.
 */
package com.melnonia.academiccourseapp.nework.data.authentication.enrolledornot

data class EnrolledResponseItem(
    val result: String,
    val rowNo: Int
)
