/*
 * Renders the webinar destination from the DiscussionWebinarViewModel passed in at construction.
 * The animation scope and back stack entry are ignored, so no route arguments reach the screen
 * from here.
 */
package com.melnonia.academiccourseapp.ui.screens.dashboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels.DiscussionWebinarViewModel
import com.melnonia.academiccourseapp.ui.screens.webinar.WebinarScreen

internal class WebinarDestinationContent(
    private val discussionWebinarViewModel: DiscussionWebinarViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        WebinarScreen(discussionWebinarViewModel = discussionWebinarViewModel)
    }
}
