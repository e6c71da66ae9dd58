/*
 * Starts an automatic token request when the collected pair holds two non-empty strings. A pair
 * with any null or empty member is ignored.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import kotlinx.coroutines.flow.FlowCollector

internal class IsLoggedInCollector(
    private val model: AuthViewModel
) : FlowCollector<Pair<String?, String?>> {
    override suspend fun emit(value: Pair<String?, String?>) {
        val (first, second) = value
        if (first != null && second != null && first.length > 0 && second.length > 0) {
            model.requestTokenAuto()
        }
    }

}
