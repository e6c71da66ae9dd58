/*
 * Renders the profile destination and forwards the two logout actions it was built with into
 * ProfileScreen.
 */
package com.melnonia.academiccourseapp.ui.screens.dashboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

import com.melnonia.academiccourseapp.ui.nads.ProfileScreen

internal class ProfileDestinationContent(
    private val onSessionLogout: () -> Unit,
    private val onLogout: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // remember keyed on each callback keeps the same wrapper across recompositions, so a new
        // wrapper is made only when the caller passes a different callback.
        ProfileScreen(
            onSessionLogout = remember(onSessionLogout) { SessionLogoutCallback(onSessionLogout) },
            onLogout = remember(onLogout) { { onLogout() } }
        )
    }
}
