/*
 * Navigates to the start discussion destination for a given course id.
 */
package com.melnonia.academiccourseapp.ui.screens.dashboard

import androidx.navigation.NavHostController

internal class StartDiscussionNavigator(
    private val navController: NavHostController
) : (Int) -> Unit {
    override fun invoke(courseId: Int) {
        // For courseId 42, this navigates to Screen.StartDiscussion.route followed by "/42".
        navController.navigate(Screen.StartDiscussion.route + "/" + courseId)
    }
}
