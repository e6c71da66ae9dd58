/*
 * Logout response that extends ArrayList, so a top-level JSON array maps directly onto a list of
 * LogoutResItem.
 */
package com.melnonia.academiccourseapp.nework.data.authentication.logout

class LogoutRes : ArrayList<LogoutResItem>()
