/*
 * Loads the posts and replies for one discussion id, forwarding the token and id to shortCourseApi
 * without any checks.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.postandreply.PostAndReply
import retrofit2.Response

suspend fun DiscWebinarHelper.getPostAndReply(token: String, discussionId: String): Response<PostAndReply>
        = shortCourseApi.getPostAndReplyDiscussion(token,discussionId)
