/*
 * Success flag, message and data string from JSON; each stays null when absent.
 */
package com.melnonia.academiccourseapp.nework.data

import com.google.gson.annotations.SerializedName

data class ImageResponse(
	@SerializedName("success")
	val success: Boolean? = null,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("data")
	val data: String? = null
)
