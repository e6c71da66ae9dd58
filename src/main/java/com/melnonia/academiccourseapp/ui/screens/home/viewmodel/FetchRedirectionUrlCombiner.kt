/*
 * Builds the Triple passed downstream from three combined network results, reordering them.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.melnonia.academiccourseapp.nework.NetworkResult

/**
 * Helper classes for fetchRedirectionUrl flow combine.
 */
class FetchRedirectionUrlCombiner {
    /**
     * Inputs (a, b, c) yield Triple(c, a, b).
     */
    suspend operator fun invoke(
        flow1: NetworkResult<String>,
        flow2: NetworkResult<String>,
        flow3: NetworkResult<String>
    ) = Triple(flow3, flow1, flow2)
}
