/*
 * Wraps a payment list as lazy-list item content, rendering the payment at each requested index.
 */
package com.melnonia.academiccourseapp.ui.screens.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melnonia.academiccourseapp.nework.data.payment.PaymentResponse

class PaymentHistoryItemContent(
    private val items: List<PaymentResponse>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the list's bounds, or indexing throws.
        val item = items[index]
        PaymentHistoryItem(item)
    }
}
