/*
 * Payment-creation body whose properties Gson maps to the capitalized JSON keys named in each
 * SerializedName.
 */
package com.melnonia.academiccourseapp.nework.data.payment

import com.google.gson.annotations.SerializedName

/**
 * Discount and amount are typed Any, so Gson writes whatever runtime type the caller passes.
 */
data class CreatePaymentRequest(

	@SerializedName("ModuleId")
	val moduleId: Int? = null,

	@SerializedName("Disconut")
	val discount: Any? = null,

	@SerializedName("Instno")
	val instno: Int? = null,

	@SerializedName("CourseId")
	val courseId: Int? = null,

	@SerializedName("CreatedBy")
	val createdBy: String? = null,

	@SerializedName("UserId")
	val userId: Int? = null,

	@SerializedName("Amount")
	val amount: Any? = null,

	@SerializedName("FeetypeId")
	val feetypeId: Int? = null
)
