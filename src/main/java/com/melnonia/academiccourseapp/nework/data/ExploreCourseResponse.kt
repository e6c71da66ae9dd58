/*
 * Wraps the course list under the ExploreCourseResponse key; null when absent.
 */
package com.melnonia.academiccourseapp.nework.data

import com.google.gson.annotations.SerializedName

data class ExploreCourseResponse(
	@SerializedName("ExploreCourseResponse")
	val exploreCourseResponse: List<ExploreCourseResponseItem>? = null
)
