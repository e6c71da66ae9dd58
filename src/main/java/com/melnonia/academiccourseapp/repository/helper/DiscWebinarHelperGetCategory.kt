/*
 * Fetches the discussion category list by delegating to shortCourseApi, with no token or other
 * arguments.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.discussioncategory.DiscussionCategory
import retrofit2.Response

suspend fun DiscWebinarHelper.getCategory(): Response<DiscussionCategory>
= shortCourseApi.getCategory()
