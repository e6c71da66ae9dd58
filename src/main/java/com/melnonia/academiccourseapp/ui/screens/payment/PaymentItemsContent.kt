/*
 * Supplies the per-index body of a lazy list of payment responses: each call takes the response at
 * that index and renders it through PaymentItem with the shared view model and context.
 */
package com.melnonia.academiccourseapp.ui.screens.payment

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melnonia.academiccourseapp.nework.data.payment.PaymentResponse

/**
 * Draws one payment entry for each lazy-list index, always with isBlue = true, followed by 5 dp of
 * spacing.
 */
class PaymentItemsContent(
    private val items: List<PaymentResponse>,
    private val paymentViewModel: PaymentViewModel,
    private val context: Context
) :@Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must be inside items, or get throws.
        val item = items.get(index)
        PaymentItem(isBlue = true,item, paymentViewModel, context)
        Spacer(Modifier.padding(5.dp))
    }
}
