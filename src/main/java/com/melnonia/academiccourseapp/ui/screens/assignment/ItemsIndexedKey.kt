/*
 * Passes an index and its item to key to produce a list key.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

class ItemsIndexedKey<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
