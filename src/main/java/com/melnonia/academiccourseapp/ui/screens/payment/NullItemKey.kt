/*
 * One shared function object that gives a null key for any item it receives.
 */
package com.melnonia.academiccourseapp.ui.screens.payment

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
