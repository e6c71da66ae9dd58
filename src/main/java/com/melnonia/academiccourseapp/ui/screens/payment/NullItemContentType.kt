/*
 * One shared function object that ignores its argument and returns null for every item.
 */
package com.melnonia.academiccourseapp.ui.screens.payment

object NullItemContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
