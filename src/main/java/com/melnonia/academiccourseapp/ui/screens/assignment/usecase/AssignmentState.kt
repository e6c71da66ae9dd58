/*
 * Screen state that pairs submission lists keyed by a string with the current search text, both
 * empty by default.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment.usecase

import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity

data class AssignmentState(
    var assignmentList: Map<String, List<CourseSubmissionEntity>> = hashMapOf(),
    var searchName: String = ""
)
