/*
 * Pairs its two string arguments in order, first then second, as a suspend two-argument function.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

internal class CombinedFlowLambda : suspend (String, String) -> Pair<String, String> {
    override suspend operator fun invoke(first: String, second: String): Pair<String, String> {
        return Pair(first, second)
    }
}
