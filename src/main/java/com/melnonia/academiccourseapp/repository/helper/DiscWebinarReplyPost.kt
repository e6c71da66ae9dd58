/*
 * Posts a reply to a discussion through the helper's shortCourseApi.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.postsreplies.PostsReplies

import retrofit2.Response

/**
 * Arguments go to postReplies in the same order they are declared, and the Response is returned
 * without any status check, so callers handle failures.
 */
internal suspend fun discWebinarReplyPost(helper: DiscWebinarHelper, token: String, postId: String, authorId: String, content: String, parentReplyId: String, discussionId: String, image: String): Response<PostsReplies> = helper.shortCourseApi.postReplies(token,postId,authorId,content,parentReplyId,discussionId,image)
