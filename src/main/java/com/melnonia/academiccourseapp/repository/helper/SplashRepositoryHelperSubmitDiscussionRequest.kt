/*
 * Submits a new discussion by forwarding the six strings, in order, to
 * shortCourseApi.submitDiscussion; nothing here catches exceptions or checks the status, so
 * callers inspect the Response.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.submitdiscussion.SubmitDiscussion
import retrofit2.Response

suspend fun SplashRepositoryHelper.submitDiscussionRequest(
    token: String,
    categoryId: String,
    title: String,
    description: String,
    authorId: String,
    image: String
): Response<SubmitDiscussion> =
    shortCourseApi.submitDiscussion(
        token,
        categoryId,
        title,
        description,
        authorId,
        image
    )
