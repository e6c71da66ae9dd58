/*
 * Switches a password field between masked and plain text and keeps the eye icon resource in step.
 * Both MutableStates are owned by the caller, and each call flips them together.
 */
package com.melnonia.academiccourseapp.ui.nads

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import com.melnonia.academiccourseapp.R

// Toggles password visibility and the matching eye icon of the TextFieldTexts trailing icon
internal class PasswordToggleAction(
    private val transformation: MutableState<VisualTransformation>,
    private val imager: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // PasswordVisualTransformation compares by mask character, so a new default instance
        // equals the one set earlier. Any other transformation takes the else branch.
        if (transformation.value == PasswordVisualTransformation()) {
            transformation.value = VisualTransformation.None
            imager.value = R.drawable.basil_eye_open_solid
        } else {
            transformation.value = PasswordVisualTransformation()
            imager.value = R.drawable.basil_eye_closed_solid
        }
    }
}
