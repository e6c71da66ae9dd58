/*
 * Groups submissions under one title; the view model builds one per course name.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment.usecase

import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity

data class AssignmentData(
    val title: String,
    val assignments: List<CourseSubmissionEntity> = emptyList()
)
