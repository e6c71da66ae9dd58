/*
 * Payment details that Gson reads from camelCase JSON keys; every property is nullable and
 * defaults to null, so a key missing from the reply leaves null instead of failing.
 */
package com.melnonia.academiccourseapp.nework.data.payment

import com.google.gson.annotations.SerializedName

/**
 * Money values arrive as Double and dates as plain strings, so callers parse pymntDate and dueDate
 * themselves and check each field for null before using it.
 */
data class PaymentResponse(

	@SerializedName("isElective")
	val isElective: Boolean? = null,

	@SerializedName("amount")
	val amount: Double? = null,

	@SerializedName("netAmount")
	val netAmount: Double? = null,

	@SerializedName("amountDue")
	val amountDue: Double? = null,

	@SerializedName("orderId")
	val orderId: Int? = null,

	@SerializedName("pymntDate")
	val pymntDate: String? = null,

	@SerializedName("isScheduledPayment")
	val isScheduledPayment: Boolean? = null,

	@SerializedName("pymntAmt")
	val pymntAmt: Double? = null,

	@SerializedName("dueDate")
	val dueDate: String? = null,

	@SerializedName("discount")
	val discount: Double? = null,

	@SerializedName("feeType")
	val feeType: String? = null,

	@SerializedName("courseName")
	val courseName: String? = null,

	@SerializedName("instNo")
	val instNo: Int? = null,

	@SerializedName("recieptNo")
	val recieptNo: String? = null,

	@SerializedName("moduleId")
	val moduleId: Int? = null,

	@SerializedName("courseId")
	val courseId: Int? = null,

	@SerializedName("feeTypeId")
	val feeTypeId: Int? = null,

	@SerializedName("status")
	val status: String? = null
)
