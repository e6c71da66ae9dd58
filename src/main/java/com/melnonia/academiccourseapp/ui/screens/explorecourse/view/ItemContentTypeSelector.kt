/*
 * Adapts a per-entity content-type function to the index-based form lazy list items expect,
 * looking up the entity at each position.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity

internal class ItemContentTypeSelector(
    private val contentType: (ExploreCourseEntity) -> Any?,
    private val items: List<ExploreCourseEntity>
) : (Int) -> Any? {
    override fun invoke(position: Int): Any? = contentType(items[position])
}
