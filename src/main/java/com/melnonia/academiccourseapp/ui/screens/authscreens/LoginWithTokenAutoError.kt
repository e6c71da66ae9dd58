/*
 * Receives the collector and the throwable from a failed auto login, then returns without emitting
 * anything to the collector.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.login.LoginData

import kotlinx.coroutines.flow.FlowCollector

class LoginWithTokenAutoError {
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<LoginData>>, error: Throwable) {
    }
}
