/*
 * Forwards the payload of each forgot-password result to the view model's forgot-password stream.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class ForgotPasswordCollector(private val model: AuthViewModel) : FlowCollector<NetworkResult<String>> {

    override suspend fun emit(value: NetworkResult<String>) {
        // Only the payload goes on; the kind of result is dropped.
        val data = value.data
        model._forgotPassData.emit(data)
    }
}
