/*
 * Loads post-and-reply data for one discussion via SplashRepositoryHelper.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.postandreply.PostAndReply
import retrofit2.Response

/**
 * Maps onto shortCourseApi.getPostAndReplyDiscussion, forwarding token and discussionId as given.
 */
suspend fun SplashRepositoryHelper.getPostAndReply(
    token: String,
    discussionId: String
): Response<PostAndReply> = shortCourseApi.getPostAndReplyDiscussion(token, discussionId)
