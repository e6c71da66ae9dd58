/*
 * Exposes profile, notification, user-record and logout requests as flows, each built by wrapping
 * one API call in NetworkUtils.safeApiCall and emitting its NetworkResult once. Profile,
 * notification and logout requests go to AcademicApi; user ids, educational, work, user,
 * additional-document and profile-image requests go to ShortCourseApi. The flows are cold, so no
 * request is made until a collector subscribes, and each new collection repeats the call. Only
 * logout switches dispatcher; every other flow runs its request in the collector's coroutine
 * context.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.NetworkUtils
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
import com.melnonia.academiccourseapp.nework.domain.AcademicApi
import com.melnonia.academiccourseapp.nework.domain.ShortCourseApi
import com.melnonia.academiccourseapp.repository.ProfileRepo
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * One injected instance is shared, and it keeps no state besides the two API clients, so calls do
 * not depend on each other or on call order.
 */
@Singleton
class ProfileDefaultRepo @Inject constructor(
    private val academicApi: AcademicApi,
    private val shortCourseApi: ShortCourseApi
) : ProfileRepo {

    override fun getProfileData(
        token: String,
        uid: String
    ): Flow<NetworkResult<ProfileData>> = flow {
        // The flow emits exactly one value, whatever NetworkResult safeApiCall builds from the
        // response, and then completes.
        emit(
            NetworkUtils.safeApiCall {
                academicApi.getProfile(uid)
            }
        )
    }


    /**
     * The payload type is nested in HomeViewModel and is handed to academicApi unchanged.
     */
    override fun getNotification(payload: HomeViewModel.NotificationPayload): Flow<NetworkResult<List<NotificationData>>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                academicApi.getNotification(payload)
            }
        )
    }


    /**
     * ShortCourseApi serves the user id lookup and the per-section profile reads below, each keyed
     * only by uid.
     */
    override fun getUserId(uid: String): Flow<NetworkResult<UserIds>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                shortCourseApi.getUserIds(uid)
            }
        )
    }
    override fun getProfileEdData(uid: String): Flow<NetworkResult<EducationalDetails>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                shortCourseApi.getEducationalDetails(uid)
            }
        )
    }

    override fun getProfileWorkData(uid: String): Flow<NetworkResult<WorkDetails>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                shortCourseApi.getWorkDetails(uid)
            }
        )
    }

    override fun getUserDetails(uid: String): Flow<NetworkResult<UserDetail>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                shortCourseApi.getUser(uid)
            }
        )
    }

    override fun getProfileAdditionalData(uid: String): Flow<NetworkResult<AdditionalDocuments>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                shortCourseApi.getAdditionalDocuments(uid)
            }
        )
    }

    /**
     * Issues the same academicApi.getProfile(uid) request as getProfileData and has the same
     * result type.
     */
    override fun doProfileData(uid: String): Flow<NetworkResult<ProfileData>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                academicApi.getProfile(uid)
            }
        )
    }

    override fun getProfileImageData(
        token: String,
        uid: String
    ): Flow<NetworkResult<ProfileImageData>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                // Of these calls, only this ShortCourseApi request receives the token.
                shortCourseApi.getProfileImage(token, uid)
            }
        )
    }

    /**
     * Because of flowOn(Dispatchers.IO), the logout request and its emit run on the IO dispatcher,
     * while the collector still receives the result in its own context.
     */
    override fun logout(
        logoutReq: LogoutReq
    ): Flow<NetworkResult<LogoutRes>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                academicApi.logout(logoutReq)
            }
        )
    }.flowOn(Dispatchers.IO)

}
