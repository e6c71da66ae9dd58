/*
 * Describes one course from the explore list; every field is nullable and defaults to null, so
 * absent JSON keys stay null.
 */
package com.melnonia.academiccourseapp.nework.data

import com.google.gson.annotations.SerializedName

/**
 * courseImage is typed Any, so Gson keeps whatever JSON shape arrives.
 */
data class ExploreCourseResponseItem(

	@SerializedName("coursesiteurl")
	val coursesiteurl: String? = null,

	@SerializedName("flexibleDuration")
	val flexibleDuration: String? = null,

	@SerializedName("courseName")
	val courseName: String? = null,

	@SerializedName("courseImage")
	val courseImage: Any? = null,

	@SerializedName("courseDesc")
	val courseDesc: String? = null,

	@SerializedName("awardedBy")
	val awardedBy: String? = null,

	@SerializedName("courseId")
	val courseId: String? = null,

	@SerializedName("categoryName")
	val categoryName: String? = null
)
