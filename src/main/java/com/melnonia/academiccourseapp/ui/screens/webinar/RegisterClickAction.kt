/*
 * Returns a click lambda that starts the intent only while the flag is true, and clears the flag
 * first so repeated taps are ignored.
 */
package com.melnonia.academiccourseapp.ui.screens.webinar

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

fun registerClickAction(context:Context,intent: Intent,isClickableRegister:MutableState<Boolean> ) = {
    if (isClickableRegister.value) {
        isClickableRegister.value = false
        context.startActivity(intent)
    }
}
