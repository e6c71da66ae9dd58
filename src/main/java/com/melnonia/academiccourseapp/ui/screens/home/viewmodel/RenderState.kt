package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

/**
 * The home screen's render state. isLoading starts true, so the home sections show their loading
 * placeholders until HomeViewModel replaces the state with copy(false).
 */
data class RenderState(
    val isLoading: Boolean = true
)
