/*
 * Fetches discussions for a uid via getUserBasedDiscussion; unlike getDiscussion, it takes a uid
 * but no page, and all arguments are positional Strings.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats
import retrofit2.Response

suspend fun DiscWebinarHelper.getUserDiscussion(
    token: String,
    uid : String,
    sort : String,
    filter : String,
    catid : String
): Response<DiscussionChats> = shortCourseApi.getUserBasedDiscussion(token,uid,sort,filter,catid)
