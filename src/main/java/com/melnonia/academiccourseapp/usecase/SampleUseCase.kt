/*
 * Exposes the splash repository's API result as a Flow of NetworkResult, taken once at
 * construction; onEvent has an empty body.
 */
package com.melnonia.academiccourseapp.usecase

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.SampleData
import com.melnonia.academiccourseapp.repository.SplashRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SampleUseCase @Inject constructor(
    private val splashRepository: SplashRepository
) {
    fun onEvent() {}

    val sampleData: Flow<NetworkResult<SampleData>> = splashRepository.doApiCall()
}
