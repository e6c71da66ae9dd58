/*
 * Repository contract for profile data, notifications and logout, with every method returning a
 * Flow of NetworkResult. Profile data comes in two forms: doProfileData takes just a uid, while
 * getProfileData also takes a token. The user-detail, user-id, education, additional-document and
 * work lookups take only a uid, like the ShortCourseApi calls returning those types, which send no
 * Authorization header.
 */
package com.melnonia.academiccourseapp.repository

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutReq
import com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutRes
import com.melnonia.academiccourseapp.nework.data.notification.NotificationData
import com.melnonia.academiccourseapp.nework.data.profiledata.ProfileData
import com.melnonia.academiccourseapp.nework.data.profiledata.additionaldata.AdditionalDocuments
import com.melnonia.academiccourseapp.nework.data.profiledata.education.EducationalDetails
import com.melnonia.academiccourseapp.nework.data.profiledata.profileimage.ProfileImageData
import com.melnonia.academiccourseapp.nework.data.profiledata.userdetails.UserDetail
import com.melnonia.academiccourseapp.nework.data.profiledata.useridnewlms.UserIds
import com.melnonia.academiccourseapp.nework.data.profiledata.workdetails.WorkDetails
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import kotlinx.coroutines.flow.Flow

interface ProfileRepo {
    fun doProfileData(uid: String): Flow<NetworkResult<ProfileData>>
    fun logout(logoutReq: LogoutReq): Flow<NetworkResult<LogoutRes>>
    fun getProfileData(token:String,uid: String): Flow<NetworkResult<ProfileData>>
    /**
     * The payload type is nested in HomeViewModel, so this interface depends on that view-model
     * class, and changes there reach every implementation.
     */
    fun getNotification(payload: HomeViewModel.NotificationPayload): Flow<NetworkResult<List<NotificationData>>>
    /**
     * Needs a token, unlike the per-user profile lookups below it.
     */
    fun getProfileImageData(
        token:String,
        uid: String
    ): Flow<NetworkResult<ProfileImageData>>
    fun getUserDetails(
        uid: String
    ) : Flow<NetworkResult<UserDetail>>
    fun getUserId(
        uid: String
    ) : Flow<NetworkResult<UserIds>>

    fun getProfileEdData(uid: String): Flow<NetworkResult<EducationalDetails>>
    fun getProfileAdditionalData(uid: String): Flow<NetworkResult<AdditionalDocuments>>
    fun getProfileWorkData(uid: String): Flow<NetworkResult<WorkDetails>>

}
