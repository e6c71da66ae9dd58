/*
 * Closed set of payment statuses, each a singleton carrying a fixed string; Unpaid carries
 * "others", not its own name.
 */
package com.melnonia.academiccourseapp.nework.data.payment

sealed class PaymentStatus(val status: String) {
    object All : PaymentStatus("ALL")
    object Paid : PaymentStatus("Paid")
    object Pending : PaymentStatus("Pending")
    object Unpaid : PaymentStatus("others")
}
