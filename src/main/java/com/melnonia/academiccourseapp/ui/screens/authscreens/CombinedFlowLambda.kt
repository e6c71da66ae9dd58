package com.melnonia.academiccourseapp.ui.screens.authscreens

// Pairs the latest values of two combined flows.
internal class CombinedFlowLambda {
    /**
     * The first argument becomes the first element, so swapping arguments swaps the pair.
     */
    suspend operator fun invoke(username: String, password: String): Pair<String, String> = Pair(username, password)
}
