/*
 * Creates the previous button's visibility as a new mutable state that always starts hidden.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private val PrevVisibleInitializer: () -> MutableState<Boolean> = { mutableStateOf(false) }
