/*
 * Logs a verbose "Clicked" message, then runs the wrapped onClick callback.
 */
package com.melnonia.academiccourseapp.ui.components

import android.util.Log

internal class SeeAllClickHandler(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        Log.v("TextTitleWithSeeAll", "Clicked")
        onClick.invoke()
    }
}
