/*
 * Key function that returns null for every item it receives.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

private val NullItemKey: (Any?) -> Any? = { null }
