/*
 * Sets the ConstraintLayout design-info provider to the given Measurer on whatever semantics
 * receiver this lambda is applied to.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemantics(private val value: Measurer) :
    (SemanticsPropertyReceiver.() -> Unit) {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = value
    }
}
