/*
 * Response wrapper holding a status flag, a message and one nested Data record.
 */
package com.melnonia.academiccourseapp.nework.data.forcedupdat

data class ForcedUpdationData(
    val `data`: Data,
    val message: String,
    val status: Boolean
)
