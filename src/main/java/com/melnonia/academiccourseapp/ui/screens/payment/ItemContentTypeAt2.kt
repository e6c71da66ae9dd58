/*
 * Looks up the item at an index and returns whatever contentType computes for it.
 */
package com.melnonia.academiccourseapp.ui.screens.payment

class ItemContentTypeAt2(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items.get(index))
    }
}
