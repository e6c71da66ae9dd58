/*
 * Gson fills orderId from the reply's JSON, and it stays null when that key is missing.
 */
package com.melnonia.academiccourseapp.nework.data.payment

import com.google.gson.annotations.SerializedName

data class CreatePaymentResponse(

	@SerializedName("orderId")
	val orderId: Int? = null
)
