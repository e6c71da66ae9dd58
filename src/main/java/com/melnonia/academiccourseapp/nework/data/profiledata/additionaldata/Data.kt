/*
 * Groups document lists by category, and the work entries reuse the Other shape.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata.additionaldata

data class Data(
    val education: List<Education>,
    val other: List<Other>,
    val work: List<Other>
)
