/*
 * Stand-alone no-op action object for callers that require a callback.
 */
package com.melnonia.academiccourseapp.ui.nads

internal object IndicatorNumberEmptyAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
