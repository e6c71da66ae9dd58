/*
 * Declares the app's HTTP calls to the course backend as a Retrofit interface. Each suspend method
 * maps to one relative route, with path segments filled from its arguments and bodies serialized
 * from request objects. All methods but doPostEncrypt return Response, so a non-2xx reply does not
 * throw there and the caller must check the status and body itself. Replies are course, payment,
 * profile, auth and notification models, and several database entity types are used directly as
 * response bodies.
 */
package com.melnonia.academiccourseapp.nework.domain

import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.db.entity.CoursePaymentEntity
import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity
import com.melnonia.academiccourseapp.db.entity.EnrolledCourseEntity
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.nework.data.ExploreCourseResponseItem
import com.melnonia.academiccourseapp.nework.data.authentication.enrolledornot.EnrolledResponse
import com.melnonia.academiccourseapp.nework.data.authentication.login.LoginData
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.AuthTokenRequest
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.EnrolledOrNotPayload
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.LoginRequest
import com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutReq
import com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutRes
import com.melnonia.academiccourseapp.nework.data.authentication.token.GetToken
import com.melnonia.academiccourseapp.nework.data.discussion.discussiontoken.DiscussionTokener
import com.melnonia.academiccourseapp.nework.data.discussion.discustokenreq.DiscussionTokenReq
import com.melnonia.academiccourseapp.nework.data.encrypt.EncryptRequest
import com.melnonia.academiccourseapp.nework.data.notification.NotificationData
import com.melnonia.academiccourseapp.nework.data.payment.CreatePaymentRequest
import com.melnonia.academiccourseapp.nework.data.payment.CreatePaymentResponse
import com.melnonia.academiccourseapp.nework.data.payment.PaymentRequest
import com.melnonia.academiccourseapp.nework.data.payment.PaymentResponse
import com.melnonia.academiccourseapp.nework.data.profiledata.ProfileData
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AcademicApi {

    /**
     * Sends the credentials as the JSON body. Logout posts to this same route, so the server can
     * tell the two calls apart only by what the body holds.
     */
    @POST("api/Login/LoginActivity")
    suspend fun login(
        @Body loginRequest: LoginRequest
    ): Response<LoginData>

    /**
     * Fetches the profile with no Authorization header. The overload below hits the same route but
     * adds that header.
     */
    @GET("api/User/MyProfileData/{profile_uid}")
    suspend fun getProfile(
        @Path("profile_uid") profileUid: String
    ): Response<ProfileData>

    /**
     * The token is sent verbatim as the Authorization header, so the caller must include any
     * scheme prefix the server expects.
     */
    @GET("api/User/MyProfileData/{uid}")
    suspend fun getProfile(
        @Header("Authorization") token: String,
        @Path("uid") profileUid: String
    ): Response<ProfileData>

    /**
     * Returns database entity objects directly. The no-argument overload further down uses the
     * route without the user segment and yields a different model.
     */
    @GET("api/Course/ExploreCourse/{userID}")
    suspend fun getExploreCourseList(
        @Path("userID") userID: String
    ): Response<List<ExploreCourseEntity>>

    @GET("api/Course/GetListOfEnrolledCoursesByUserID/{userID}")
    suspend fun getEnrolledCourseList(
        @Path("userID") userID: String
    ): Response<List<EnrolledCourseEntity>>

    /**
     * The course id is fixed at 0 in the route, so userID "42" requests
     * api/Course/GetCurrentModule/42/0/All. Use getModuleListByCourseId to pick one course.
     */
    @GET("api/Course/GetCurrentModule/{userID}/0/All")
    suspend fun getCourseModuleList(
        @Path("userID") userID: String
    ): Response<List<CourseModuleEntity>>

    /**
     * Same route with the course filled in, so userID "42" and courseId "7" give
     * api/Course/GetCurrentModule/42/7/All.
     */
    @GET("api/Course/GetCurrentModule/{userID}/{courseId}/All")
    suspend fun getModuleListByCourseId(
        @Path("userID")
        userID: String,
        @Path("courseId")
        courseId: String
    ): Response<List<CourseModuleEntity>>

    /**
     * Both trailing segments are fixed at 0, so only the user varies between calls.
     */
    @GET("api/Payment/GetnextpaymentModuleDetails/{userID}/0/0")
    suspend fun getCoursePaymentList(
        @Path("userID") userID: String
    ): Response<List<CoursePaymentEntity>>

    /**
     * The trailing segment is fixed at 0, so only the user varies.
     */
    @GET("api/Course/GetAssigmentProjectQuizForSubmission/{userID}/0")
    suspend fun getCourseSubmissionList(
        @Path("userID") userID: String
    ): Response<List<CourseSubmissionEntity>>

    /**
     * Sends the request object as JSON and reads the reply as a list of PaymentResponse.
     */
    @POST("api/Payment/GetAllPayment")
    suspend fun doPostPayment(
        @Body paymentRequest: PaymentRequest
    ): Response<List<PaymentResponse>>

    /**
     * The reply body is read as a JSON array of CreatePaymentResponse, not as a single object.
     */
    @POST("api/Payment/CreatePayment")
    suspend fun createPayment(
        @Body createPaymentRequest: CreatePaymentRequest
    ): Response<List<CreatePaymentResponse>>

    /**
     * Posts to the same route as login, and only the LogoutReq body differs.
     */
    @POST("api/Login/LoginActivity")
    suspend fun logout(
        @Body logoutReq: LogoutReq
    ): Response<LogoutRes>

    /**
     * Exchanges the AuthTokenRequest body for a GetToken reply.
     */
    @POST("api/User/Authenticate")
    suspend fun getToken(
        @Body requestBody: AuthTokenRequest
    ): Response<GetToken>

    //Encript and Decript
    @POST("api/User/EncriptDecrypt")
    suspend fun doPostEncrypt(
        @Body encryptRequest: EncryptRequest
    ): ResponseBody?

    @POST("api/User/CheckStudentEnrolled")
    suspend fun enrolledOrNot(
       @Body enrolledOrNotPayload: EnrolledOrNotPayload
    ):Response<EnrolledResponse>

    //discussion session token
    @POST("api/session")
    suspend fun getDiscussionToken(
        @Body discussionTokenReq: DiscussionTokenReq
    ): Response<DiscussionTokener>

    /**
     * The email goes in as a path segment. The reply body is read as a String, which needs a
     * converter that can produce one.
     */
    @GET("api/Login/ForgotPasswordRequest/{email}")
    suspend fun getForgotPasswordMail(
        @Path("email") email: String
    ) : Response<String>

    /**
     * This overload has no user segment and yields ExploreCourseResponseItem rather than the
     * entity type returned by the other getExploreCourseList.
     */
    @GET("api/Course/ExploreCourse")
    suspend fun getExploreCourseList(): Response<List<ExploreCourseResponseItem>>

    /**
     * The payload type is nested in HomeViewModel, so this network interface depends on that UI
     * class to compile.
     */
    @POST("api/Notification/MstGetBasicDataForEnrolledScenarioNotification")
    suspend fun getNotification(@Body notificationPayload: HomeViewModel.NotificationPayload):Response<List<NotificationData>>

}
