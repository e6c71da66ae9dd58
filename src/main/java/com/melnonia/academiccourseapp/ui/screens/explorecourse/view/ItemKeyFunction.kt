/*
 * Adapts a per-item key function to the index-based key lookup that lazy layouts use.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

class ItemKeyFunction(
    private val key: (Any?) -> Any,

    private val items: List<Any?>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
