/*
 * Sends a DiscussionTokenReq to shortCourseApi and returns the DiscussionTokener response; unlike
 * most helpers here, it takes no token string.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.discussiontoken.DiscussionTokener
import com.melnonia.academiccourseapp.nework.data.discussion.discustokenreq.DiscussionTokenReq
import retrofit2.Response

suspend fun DiscWebinarHelper.getDiscussionToken(
    discussionTokenReq: DiscussionTokenReq
): Response<DiscussionTokener> = shortCourseApi.getDiscussionToken(discussionTokenReq)
