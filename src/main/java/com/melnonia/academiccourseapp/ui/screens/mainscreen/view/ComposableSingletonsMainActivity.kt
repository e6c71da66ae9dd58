/*
 * Holds the composable content for the second forgot-password route as a top-level value, so the
 * navigation graph in MainActivity can pass it straight to its `composable` entry.
 */
package com.melnonia.academiccourseapp.ui.screens.mainscreen.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.melnonia.academiccourseapp.ui.nads.ForgotPasswordSndScreen

@OptIn(ExperimentalMaterial3Api::class)
internal val forgotPasswordSndScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ForgotPasswordSndScreen()
}
