/*
 * Sends a reply by passing all seven strings unchanged, in the same order, to
 * shortCourseApi.postReplies and returning its Retrofit response.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.postsreplies.PostsReplies
import retrofit2.Response

suspend fun SplashRepositoryHelper.replyPostRequest(
    token: String,
    postId: String,
    authorId: String,
    content: String,
    parentReplyId: String,
    discussionId: String,
    image: String
): Response<PostsReplies> = shortCourseApi.postReplies(token, postId, authorId, content, parentReplyId,discussionId,image)
