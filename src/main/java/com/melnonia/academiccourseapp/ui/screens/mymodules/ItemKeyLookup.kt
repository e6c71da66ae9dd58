/*
 * Turns a per-item key function into an index-based one over items.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

class ItemKeyLookup(
    private val key: (String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
