/*
 * Pairs a token with a user id, token first, unchanged.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import kotlin.Pair

internal suspend fun combineDisTokenUserId(token: String, userId: String): Pair<String, String> {
    return token to userId
}
