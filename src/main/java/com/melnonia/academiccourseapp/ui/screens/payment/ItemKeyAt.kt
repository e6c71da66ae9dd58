/*
 * Maps a list index to the key the given function derives from that item.
 */
package com.melnonia.academiccourseapp.ui.screens.payment

class ItemKeyAt(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items.get(index))
    }
}
