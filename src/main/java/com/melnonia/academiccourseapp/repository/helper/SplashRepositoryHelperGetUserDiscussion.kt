/*
 * Fetches discussions for a uid via SplashRepositoryHelper.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats
import retrofit2.Response

/**
 * Unlike getDiscussion, uid comes second and there is no page argument.
 */
suspend fun SplashRepositoryHelper.getUserDiscussion(
    token: String,
    uid: String,
    sort: String,
    filter: String,
    catid: String
): Response<DiscussionChats> = shortCourseApi.getUserBasedDiscussion(token, uid, sort, filter, catid)
