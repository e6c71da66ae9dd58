/*
 * Orders course modules by ascending sortOrder, so sorting with this comparator puts the lowest
 * sortOrder first.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import kotlin.comparisons.compareValues

class ModuleSortOrderComparator : Comparator<CourseModuleEntity> {
    override fun compare(a: CourseModuleEntity, b: CourseModuleEntity): Int {
        return compareValues(a.sortOrder, b.sortOrder)
    }
}
