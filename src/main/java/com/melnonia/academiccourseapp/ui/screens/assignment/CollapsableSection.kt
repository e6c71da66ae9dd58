/*
 * Pairs a section title with the text rows listed under it.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

data class CollapsableSection(
    val title: String,
    val rows: List<String>
)
