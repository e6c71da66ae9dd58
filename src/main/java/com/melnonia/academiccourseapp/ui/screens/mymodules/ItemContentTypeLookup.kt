/*
 * Adapts a per-item content-type function to an index-based one by looking up items[index].
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

class ItemContentTypeLookup(
    private val contentType: (String) -> Any?,
    private val items: List<String>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
