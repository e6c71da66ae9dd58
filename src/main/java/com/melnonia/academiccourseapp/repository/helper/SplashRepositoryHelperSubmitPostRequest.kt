/*
 * Submits a post to a discussion by handing its six strings unchanged to
 * shortCourseApi.submitPost; enablefacultystatus is passed through as text, not interpreted here.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.submitpost.SubmitPostResponse
import retrofit2.Response

suspend fun SplashRepositoryHelper.submitPostRequest(
    token: String,
    discussionId: String,
    authorId: String,
    content: String,
    enablefacultystatus: String,
    image: String
): Response<SubmitPostResponse> = shortCourseApi.submitPost(
    token,
    discussionId,
    authorId,
    content,
    enablefacultystatus,
    image
)
