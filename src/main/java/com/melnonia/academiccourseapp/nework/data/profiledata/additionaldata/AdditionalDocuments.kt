/*
 * Response envelope that wraps the additional-documents payload with a success flag and message.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata.additionaldata

data class AdditionalDocuments(
    val data: Data,
    val message: String,
    val success: Boolean
)
