/*
 * Placeholder String callback that ignores its argument and returns at once.
 */
package com.melnonia.academiccourseapp.ui.nads

internal object DiscussionSelectionEmptyAction : (String) -> Unit {
    override fun invoke(it: String): Unit = Unit
}
