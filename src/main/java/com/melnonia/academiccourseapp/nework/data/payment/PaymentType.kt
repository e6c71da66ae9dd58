/*
 * Closed set of payment types; UNPAID carries the string "NOTPAID".
 */
package com.melnonia.academiccourseapp.nework.data.payment

sealed class PaymentType(val type: String) {
    object All : PaymentType("ALL")
    object PAID : PaymentType("PAID")
    object UNPAID : PaymentType("NOTPAID")
}
