/*
 * Holds paid payments in a list and unpaid payments grouped by string key.
 */
package com.melnonia.academiccourseapp.nework.data.payment

data class PaymentScreenState(
    var paidList: List<PaymentResponse> = emptyList(),
    var unPaidList: Map<String, List<PaymentResponse>> = HashMap()
)
