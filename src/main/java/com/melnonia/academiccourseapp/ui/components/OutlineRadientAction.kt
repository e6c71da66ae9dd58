/*
 * A shared callback object; invoking it has no effect.
 */
package com.melnonia.academiccourseapp.ui.components

internal object OutlineRadientAction : () -> Unit {
    override fun invoke() { }
}
