package com.melnonia.academiccourseapp.ui.screens.authscreens

// Pairs the latest values of two combined token flows.
internal class CombinedTokenFlowLambda {
    /**
     * The first argument becomes the first element, so swapping arguments swaps the pair.
     */
    suspend operator fun invoke(authToken: String, discussionToken: String): Pair<String, String> = Pair(authToken, discussionToken)
}
