/*
 * Submits a new discussion through the helper's shortCourseApi.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.submitdiscussion.SubmitDiscussion

import retrofit2.Response

/**
 * Parameters pass straight to submitDiscussion in the same order, and reading success or error
 * codes is left to the caller.
 */
internal suspend fun discWebinarSubmitDiscussion(helper: DiscWebinarHelper,token: String,categoryId: String,title: String,description: String,authorId: String,image: String): Response<SubmitDiscussion> = helper.shortCourseApi.submitDiscussion(token,categoryId,title,description,authorId,image)
