/*
 * Pay-now click action that asks paymentViewModel to create a payment for the first entry of
 * nextPayment. A shared flag makes repeated taps start it only once.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import android.content.Context
import androidx.compose.runtime.MutableState
import com.melnonia.academiccourseapp.nework.data.payment.PaymentResponse
import com.melnonia.academiccourseapp.ui.screens.payment.PaymentViewModel

class PayNowAction(
    private val paymentViewModel: PaymentViewModel,
    private val nextPayment: List<PaymentResponse>?,
    private val context: Context,
    private val isClickablePayNow: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only the first click starts the payment
        if (isClickablePayNow.value) {
            // The flag is cleared before the request, so taps made while the payment is being
            // created are ignored.
            isClickablePayNow.value = false
            // A null nextPayment throws NullPointerException at the !!, and an empty list throws
            // IndexOutOfBoundsException from get(0).
            paymentViewModel.doCreatePayment(nextPayment?.get(0)!!, context)
        }
    }
}
