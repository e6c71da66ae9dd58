/*
 * Holds the course and module IDs that together identify a redirect target.
 */
package com.melnonia.academiccourseapp.usecase

data class RedirectionData(
    val courseId: String,
    val moduleId: String
)
