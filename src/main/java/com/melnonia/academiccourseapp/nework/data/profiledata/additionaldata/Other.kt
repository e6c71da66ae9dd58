/*
 * One document entry, field for field the same as Education and also used for work.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata.additionaldata

data class Other(
    val id: Int,
    val name: String,
    val url: String
)
