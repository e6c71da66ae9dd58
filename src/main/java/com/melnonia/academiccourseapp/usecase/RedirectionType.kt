/*
 * Names the three redirect targets, each carrying its own name as a string in type.
 */
package com.melnonia.academiccourseapp.usecase

sealed class RedirectionType(val type: String) {
    object ModuleRedirect : RedirectionType("ModuleRedirect")
    object CourseRedirect : RedirectionType("CourseRedirect")
    object DashboardRedirect : RedirectionType("DashboardRedirect")
}
