/*
 * Requests a discussion list through shortCourseApi, passing all five strings in the same order,
 * unchecked; since all are Strings, swapped arguments still compile.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats
import retrofit2.Response

suspend fun DiscWebinarHelper.getDiscussion(
    token: String,
    sort : String,
    filter : String,
    page : String,
    catid : String
): Response<DiscussionChats> = shortCourseApi.getDiscussion(token,sort,filter,page,catid)
