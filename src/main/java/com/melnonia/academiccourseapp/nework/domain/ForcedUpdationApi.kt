/*
 * Fetches Android version data used for forced updates. Its fixed query parameters are written
 * into the route string itself.
 */
package com.melnonia.academiccourseapp.nework.domain

import com.melnonia.academiccourseapp.nework.data.forcedupdat.ForcedUpdationData

import retrofit2.Response
import retrofit2.http.GET

interface ForcedUpdationApi {
    @GET("api/android-versions?app_type=acads&application_type=android")
    suspend fun doforcedUpdation(
    ): Response<ForcedUpdationData>
}
