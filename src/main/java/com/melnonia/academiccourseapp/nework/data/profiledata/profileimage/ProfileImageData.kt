/*
 * Holds a data string, a message string and a success flag together.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata.profileimage

data class ProfileImageData(
    val data: String,
    val message: String,
    val success: Boolean
)
