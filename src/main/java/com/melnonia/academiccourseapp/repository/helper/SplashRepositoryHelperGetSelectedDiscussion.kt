/*
 * Loads one discussion by id through SplashRepositoryHelper.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.selecteddiscussion.SelectedDiscussion
import retrofit2.Response

/**
 * Forwards token and discussionId unchanged to shortCourseApi.getSelectedDiscussion.
 */
suspend fun SplashRepositoryHelper.getSelectedDiscussion(
    token: String,
    discussionId: String
): Response<SelectedDiscussion> = shortCourseApi.getSelectedDiscussion(token, discussionId)
