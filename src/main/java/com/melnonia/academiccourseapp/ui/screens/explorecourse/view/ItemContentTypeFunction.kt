/*
 * Adapts a per-item content-type function to the index-based form that lazy layouts take.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,

    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
