/*
 * Holds a private file-level lambda that takes no arguments and does nothing.
 */
package com.melnonia.academiccourseapp.ui.nads

private val ExpandableAdditionalDocsNoOp: () -> Unit = {}
