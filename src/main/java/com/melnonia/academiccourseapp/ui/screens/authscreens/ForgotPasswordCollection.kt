/*
 * Runs the forgot-password flow to its end and hands each result, including an error result built
 * from a failure, to the view model.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

internal class ForgotPasswordCollection(
    private val forgotPass: Flow<NetworkResult<String>>,
    private val model: AuthViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // onCompletion comes before catch, so it still sees the original failure before catch
        // replaces it with an error result.
        forgotPass
            .onCompletion { e -> ForgotPasswordOnCompletionHandler()(this, e) }
            .catch { e -> ForgotPasswordCatchHandler()(this, e) }
            .collect(ForgotPasswordCollector(model))
    }
}
