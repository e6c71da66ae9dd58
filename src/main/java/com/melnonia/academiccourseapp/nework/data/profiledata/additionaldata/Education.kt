/*
 * One education document entry with a numeric id, a name and a url.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata.additionaldata

data class Education(
    val id: Int,
    val name: String,
    val url: String
)
