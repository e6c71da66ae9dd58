/*
 * Pairs a token and a user id, in argument order, as a suspend two-argument function.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

internal class CombinedFlowForProfileLambda : suspend (String, String) -> Pair<String, String> {
    override suspend operator fun invoke(token: String, userId: String): Pair<String, String> {
        return Pair(token, userId)
    }
}
