/*
 * Adds a suspend extension on SplashRepositoryHelper that forwards a like to shortCourseApi.like
 * and returns the raw Retrofit response.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.likes.lik.Liked
import retrofit2.Response

suspend fun SplashRepositoryHelper.likeRequest(
    token: String,
    type: String,
    id: String,
    author_id: String,
    count: String,
    parent_id: String
): Response<Liked> = shortCourseApi.like(token, type, id, author_id, count, parent_id)
