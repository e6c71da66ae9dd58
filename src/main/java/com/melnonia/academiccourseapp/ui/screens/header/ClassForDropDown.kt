/*
 * Pairs a title with a description; as a data class it compares, hashes and copies by both fields.
 */
package com.melnonia.academiccourseapp.ui.screens.header

data class ClassForDropDown(
    val title: String,
    val description: String
)
