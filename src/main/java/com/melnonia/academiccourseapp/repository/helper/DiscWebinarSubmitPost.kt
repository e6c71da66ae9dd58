/*
 * Submits a post to the discussion named by discussionId through the helper's shortCourseApi.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.submitpost.SubmitPostResponse

import retrofit2.Response

/**
 * enablefacultystatus and image are forwarded as given, and the raw Response comes back for the
 * caller to check.
 */
internal suspend fun discWebinarSubmitPost(helper: DiscWebinarHelper,token: String,discussionId: String,authorId: String,content: String,enablefacultystatus: String,image: String): Response<SubmitPostResponse> = helper.shortCourseApi.submitPost(token,discussionId,authorId,content,enablefacultystatus,image)
