/*
 * Fetches discussions for a uid via SplashRepositoryHelper.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats
import retrofit2.Response

/**
 * token and uid go through to shortCourseApi unchanged.
 */
suspend fun SplashRepositoryHelper.getMyDiscussion(
    token: String,
    uid: String
): Response<DiscussionChats> = shortCourseApi.getMyDiscussion(token, uid)
