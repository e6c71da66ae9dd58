/*
 * After suspending for 3500 ms, sets the register-click flag back to true.
 */
package com.melnonia.academiccourseapp.ui.screens.webinar

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun enableRegisterAfterDelay(isClickableRegister: MutableState<Boolean>) {
    delay(3500)
    isClickableRegister.value = true
}
