/*
 * Lets SplashRepositoryHelper upload a discussion image through its shortCourseApi.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.image.DiscussionImgUpload
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Forwards token and image unchanged; the Response comes back unwrapped.
 */
suspend fun SplashRepositoryHelper.discussionimgUpload(
    token: String,
    image: MultipartBody.Part
): Response<DiscussionImgUpload> = shortCourseApi.discussionImgUpload(token, image)
