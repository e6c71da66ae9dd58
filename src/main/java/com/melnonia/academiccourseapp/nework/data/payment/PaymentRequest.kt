/*
 * Request body that pairs a status string with a user id under capitalized JSON keys.
 */
package com.melnonia.academiccourseapp.nework.data.payment

import com.google.gson.annotations.SerializedName

data class PaymentRequest(

	@SerializedName("Status")
	val status: String? = null,

	@SerializedName("UserId")
	val userId: Int? = null
)
