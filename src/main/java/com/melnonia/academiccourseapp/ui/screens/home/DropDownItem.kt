/*
 * Wraps a single text string as an immutable value with data-class equality.
 */
package com.melnonia.academiccourseapp.ui.screens.home

data class DropDownItem(
    val text: String
)
