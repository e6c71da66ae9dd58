/*
 * Fetches discussions via SplashRepositoryHelper.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats
import retrofit2.Response

/**
 * All five String arguments go in this order to getDiscussion, so swapped arguments still compile.
 */
suspend fun SplashRepositoryHelper.getDiscussion(
    token: String,
    sort: String,
    filter: String,
    page: String,
    catid: String
): Response<DiscussionChats> = shortCourseApi.getDiscussion(token, sort, filter, page, catid)
