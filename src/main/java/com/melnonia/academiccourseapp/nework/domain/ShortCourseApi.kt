/*
 * Declares the Retrofit service for the course backend, with each method mapping one HTTP call to
 * a relative path; the Retrofit instance that builds it supplies the base URL and the converter
 * for the response types. Most methods suspend and return Response, so a non-2xx status comes back
 * as an unsuccessful Response rather than an exception, while connection failures still throw.
 * Calls that need a session take the token as an explicit Authorization header argument on every
 * call. Most POST calls send their data as query parameters rather than a request body.
 */
package com.melnonia.academiccourseapp.nework.domain

import com.melnonia.academiccourseapp.nework.data.ImageResponse
import com.melnonia.academiccourseapp.nework.data.SampleData
import com.melnonia.academiccourseapp.nework.data.discussion.discussioncategory.DiscussionCategory
import com.melnonia.academiccourseapp.nework.data.discussion.discussiontoken.DiscussionTokener
import com.melnonia.academiccourseapp.nework.data.discussion.discustokenreq.DiscussionTokenReq
import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats
import com.melnonia.academiccourseapp.nework.data.discussion.image.DiscussionImgUpload
import com.melnonia.academiccourseapp.nework.data.discussion.likes.lik.Liked
import com.melnonia.academiccourseapp.nework.data.discussion.postandreply.PostAndReply
import com.melnonia.academiccourseapp.nework.data.discussion.postsreplies.PostsReplies
import com.melnonia.academiccourseapp.nework.data.discussion.selecteddiscussion.SelectedDiscussion
import com.melnonia.academiccourseapp.nework.data.discussion.submitdiscussion.SubmitDiscussion
import com.melnonia.academiccourseapp.nework.data.discussion.submitpost.SubmitPostResponse
import com.melnonia.academiccourseapp.nework.data.profiledata.additionaldata.AdditionalDocuments
import com.melnonia.academiccourseapp.nework.data.profiledata.education.EducationalDetails
import com.melnonia.academiccourseapp.nework.data.profiledata.profileimage.ProfileImageData
import com.melnonia.academiccourseapp.nework.data.profiledata.userdetails.UserDetail
import com.melnonia.academiccourseapp.nework.data.profiledata.useridnewlms.UserIds
import com.melnonia.academiccourseapp.nework.data.profiledata.workdetails.WorkDetails
import com.melnonia.academiccourseapp.nework.data.webinar.Webinar
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ShortCourseApi {

    @GET("fact")
    suspend fun doNetworkCall(): Response<SampleData>

    /**
     * Not suspending: the returned Call sends nothing until the caller executes or enqueues it.
     * The image goes as a form-encoded string field to the same path that discussionImgUpload
     * sends as multipart.
     */
    @FormUrlEncoded
    @POST("bimage")
    fun uploadImage(
        @Header("Authorization") token:String,
        @Field("image") value: String
    ): Call<ImageResponse>

    @Multipart
    @POST("bimage")
    suspend fun discussionImgUpload(
        @Header("Authorization") token:String,
        @Part image: MultipartBody.Part
    ): Response<DiscussionImgUpload>

    @GET("dbcategory")
    suspend fun getCategory(): Response<DiscussionCategory>

    /**
     * The flag is fixed in the path already percent-encoded, so the server receives the value
     * Upcoming Events with a space.
     */
    @GET("getEvents?flag=Upcoming%20Events")
    suspend fun getWebinarApi(): Response<Webinar>

    /**
     * Every query value is a non-null String, so each one is always sent; an empty string still
     * goes out as, for example, page= with no value.
     */
    @GET("discussion")
    suspend fun getDiscussion(
        @Header("Authorization") token:String,
        @Query("sort") sort: String,
        @Query("filter") filter: String,
        @Query("page") page: String,
        @Query("catid") catId: String
    ): Response<DiscussionChats>

    @GET("mydiscussions")
    suspend fun getMyDiscussion(
        @Header("Authorization") token:String,
        @Query("uid") uid: String

    ): Response<DiscussionChats>

    /**
     * Same path as getDiscussion, but with uid added and no page parameter.
     */
    @GET("discussion")
    suspend fun getUserBasedDiscussion (
        @Header("Authorization") token:String,
        @Query("uid") uid: String,
        @Query("sort") sort: String,
        @Query("filter") filter: String,
        @Query("catid") catId: String
    ): Response<DiscussionChats>

    /**
     * Retrofit URL-encodes the id before placing it in the path, so a slash in it does not add a
     * path segment.
     */
    @GET("discussion/{discussion_id}")
    suspend fun getSelectedDiscussion(
        @Header("Authorization") token:String,
        @Path("discussion_id") discussionId: String,

        ): Response<SelectedDiscussion>

    /**
     * Title and description travel URL-encoded in the query string, so their full length adds to
     * the request URL.
     */
    @POST("discussion")
    suspend fun submitDiscussion(
        @Header("Authorization") token:String,
        @Query("category_id") categoryId: String,
        @Query("title") title: String,
        @Query("description") description: String,
        @Query("author_id") authorId: String,
        @Query("image") image:String

        ): Response<SubmitDiscussion>

    @GET("reply/{discussion_id}")
    suspend fun getPostAndReplyDiscussion(
        @Header("Authorization") token:String,
        @Path("discussion_id") discussionId: String,
        ): Response<PostAndReply>

    /**
     * parent_reply_id is always sent, even when empty, because every parameter is a non-null
     * String.
     */
    @POST("reply")
    suspend fun postReplies(
        @Header("Authorization") token:String,
        @Query("post_id") postId: String,
        @Query("author_id") authorId: String,
        @Query("content") content: String,
        @Query("parent_reply_id") parentReplyId: String,
        @Query("discussion_id") discussionId: String,
        @Query("image") image: String
    ): Response<PostsReplies>

    @POST("post")
    suspend fun submitPost(
        @Header("Authorization") token:String,
        @Query("discussion_id") discussionId: String,
        @Query("author_id") authorId: String,
        @Query("content") content: String,
        @Query("enable_faculty_status") enablefacultystatus: String,
        @Query("image") image:String,

        ): Response<SubmitPostResponse>

    @POST("dfrating")
    suspend fun like(
        @Header("Authorization") token:String,
        @Query("type") type: String,
        @Query("id") id: String,
        @Query("author_id") author_id: String,
        @Query("count") count: String,
        @Query("parent_id") parent_id: String
    ): Response<Liked>

    @GET("getuser/{uid}")
    suspend fun getUser(@Path("uid") uid: String): Response<UserDetail>

    @GET("getUserId/{uid}")
    suspend fun getUserIds(@Path("uid") uid: String): Response<UserIds>
    /**
     * Unlike getUser, getUserIds and the education, document and work lookups, this one needs an
     * Authorization header, and it passes uid as a query value rather than a path segment.
     */
    @GET("getuserprofileimage")
    suspend fun getProfileImage(
        @Header("Authorization") token: String,
        @Query("uid") uid: String
    ): Response<ProfileImageData>

    @GET("getuserqualification_details/{uid}")
    suspend fun getEducationalDetails(
        @Path("uid") uid: String
    ): Response<EducationalDetails>

    /**
     * The converter configured on the Retrofit instance serializes the request object as the body,
     * and no Authorization header is sent.
     */
    @POST("session")
    suspend fun getDiscussionToken(
        @Body discussionTokenReq: DiscussionTokenReq
    ): Response<DiscussionTokener>

    /**
     * uid goes in the query string here, while the education and work lookups put it in the path.
     */
    @GET("document")
    suspend fun getAdditionalDocuments(
        @Query("uid") uid: String,

    ): Response<AdditionalDocuments>

    @GET("getuserwork_details/{uid}")
    suspend fun getWorkDetails(
        @Path("uid") uid: String,

    ): Response<WorkDetails>
}
