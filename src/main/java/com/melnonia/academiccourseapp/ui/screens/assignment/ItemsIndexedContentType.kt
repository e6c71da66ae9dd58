package com.melnonia.academiccourseapp.ui.screens.assignment

class ItemsIndexedContentType<T>(
    private val items: List<T>,
) : (Int) -> Any? {
    // Every item has the same (null) content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException for an index outside items, as ItemsIndexedKey does.
        items[index]
        return null
    }
}
