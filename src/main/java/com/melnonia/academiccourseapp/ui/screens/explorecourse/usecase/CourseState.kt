/*
 * Holds the explore screen's courses, the selected category (default "All") and the category
 * names.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.usecase

import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity

data class CourseState(
    val courseList: List<ExploreCourseEntity> = emptyList(),
    val categoryName: String = "All",
    val catgoryList: List<String> = emptyList()
)
