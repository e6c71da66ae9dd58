/*
 * Gives SplashRepositoryHelper a no-argument call to shortCourseApi.doNetworkCall, returning its
 * Response untouched.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.SampleData
import retrofit2.Response

suspend fun SplashRepositoryHelper.doApiCall(): Response<SampleData> = shortCourseApi.doNetworkCall()
