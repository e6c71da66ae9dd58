package com.melnonia.academiccourseapp.ui.screens.authscreens

// Pairs the latest values of two combined login flows.
internal class CombinedLoginFlowLambda {
    /**
     * The first argument becomes the first element, so swapping arguments swaps the pair.
     */
    suspend operator fun invoke(loginUsername: String, loginPassword: String): Pair<String, String> = Pair(loginUsername, loginPassword)
}
