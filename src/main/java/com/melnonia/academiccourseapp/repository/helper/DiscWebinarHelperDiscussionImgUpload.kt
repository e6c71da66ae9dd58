/*
 * Forwards a token and a multipart image part to shortCourseApi's upload call and returns its
 * Response unchanged.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.data.discussion.image.DiscussionImgUpload
import okhttp3.MultipartBody
import retrofit2.Response

suspend fun DiscWebinarHelper.discussionimgUpload(
    token: String,
    image: MultipartBody.Part,
): Response<DiscussionImgUpload> = shortCourseApi.discussionImgUpload(token, image)
