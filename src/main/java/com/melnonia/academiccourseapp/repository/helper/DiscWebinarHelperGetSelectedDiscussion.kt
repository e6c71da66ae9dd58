/*
 * Loads a single discussion by id through shortCourseApi; callers read success and the body from
 * the returned Response.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.selecteddiscussion.SelectedDiscussion
import retrofit2.Response

suspend fun DiscWebinarHelper.getSelectedDiscussion(token: String, discussionId: String): Response<SelectedDiscussion>
    = shortCourseApi.getSelectedDiscussion(token,discussionId)
