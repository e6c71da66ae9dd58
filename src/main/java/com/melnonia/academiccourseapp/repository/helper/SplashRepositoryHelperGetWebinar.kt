/*
 * Gives SplashRepositoryHelper an argument-free getWebinar call forwarding to
 * shortCourseApi.getWebinarApi.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.webinar.Webinar
import retrofit2.Response

suspend fun SplashRepositoryHelper.getWebinar(): Response<Webinar> = shortCourseApi.getWebinarApi()
