/*
 * Turns a per-item key function into a lookup by index, and an index outside items throws.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

private class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
