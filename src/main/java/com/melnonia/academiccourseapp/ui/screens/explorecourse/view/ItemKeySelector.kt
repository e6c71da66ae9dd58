/*
 * Turns a per-entity key function into an index-based one by reading items at the requested
 * position.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity

internal class ItemKeySelector(private val key: (ExploreCourseEntity) -> Any?, private val items: List<ExploreCourseEntity>) : (Int) -> Any? {
    override fun invoke(position: Int): Any? = key(items[position])
}
