/*
 * Exposes shortCourseApi.getCategory on SplashRepositoryHelper as an argument-free suspend call
 * returning its Response directly.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.discussioncategory.DiscussionCategory
import retrofit2.Response

suspend fun SplashRepositoryHelper.getCategory(): Response<DiscussionCategory> =
    shortCourseApi.getCategory()
