/*
 * Completion step for the forgot-password flow: it gets the failure cause, or null on a normal
 * end, and acts on neither.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class ForgotPasswordOnCompletionHandler {
    // Completion of the flow is ignored.
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<String>>, e: Throwable?) {
    }
}
