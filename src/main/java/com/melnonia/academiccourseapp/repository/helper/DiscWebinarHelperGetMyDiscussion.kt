/*
 * Fetches the discussions tied to a uid by forwarding the token and uid to shortCourseApi
 * unchanged.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats
import retrofit2.Response

suspend fun DiscWebinarHelper.getMyDiscussion(token: String, uid: String): Response<DiscussionChats> =
    shortCourseApi.getMyDiscussion(token,uid)
