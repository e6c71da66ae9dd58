/*
 * Sends a like to the helper's shortCourseApi and returns the Retrofit Response as received, with
 * no status check, so callers must read it.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.likes.lik.Liked

import retrofit2.Response

internal suspend fun discWebinarLike(helper: DiscWebinarHelper,token: String,type: String,id: String,author_id: String,count: String,parent_id: String): Response<Liked>  = helper.shortCourseApi.like(token,type,id,author_id,count,parent_id)
