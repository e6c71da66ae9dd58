/*
 * Content-type function that returns null for any item it is given.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

internal data object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
