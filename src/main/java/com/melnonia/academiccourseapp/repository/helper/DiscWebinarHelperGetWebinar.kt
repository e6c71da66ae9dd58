/*
 * Fetches webinar data from shortCourseApi, with no token or parameters.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.webinar.Webinar
import retrofit2.Response

suspend fun DiscWebinarHelper.getWebinar(): Response<Webinar> = shortCourseApi.getWebinarApi()
