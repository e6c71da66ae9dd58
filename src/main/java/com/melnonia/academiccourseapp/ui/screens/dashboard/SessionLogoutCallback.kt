/*
 * Wraps a session logout action, so calling the wrapper runs that action.
 */
package com.melnonia.academiccourseapp.ui.screens.dashboard

internal class SessionLogoutCallback(private val onSessionLogout: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSessionLogout()
    }
}
