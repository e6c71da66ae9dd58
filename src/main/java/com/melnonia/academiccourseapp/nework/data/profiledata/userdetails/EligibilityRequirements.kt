/*
 * Groups four non-null string requirements under their snake_case property names.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata.userdetails

data class EligibilityRequirements(
    val academic_route: String,
    val adult_entry_route: String,
    val language_proficiency: String,
    val work_experince_requirement: String
)
