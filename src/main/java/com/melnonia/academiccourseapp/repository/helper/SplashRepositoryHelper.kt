/*
 * Implements SplashRepository by turning each call on the injected ShortCourseApi into a cold Flow
 * that emits one NetworkResult. Each method builds a flow whose body runs NetworkUtils.safeApiCall
 * around a single request and emits what it returns. Nothing is sent until the flow is collected,
 * and each new collection repeats the request. Every method except doApiCall moves that work to
 * Dispatchers.IO with flowOn. No state is kept between calls apart from the shared API instance.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.NetworkUtils
import com.melnonia.academiccourseapp.nework.data.SampleData
import com.melnonia.academiccourseapp.nework.data.discussion.discussioncategory.DiscussionCategory
import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats
import com.melnonia.academiccourseapp.nework.data.discussion.image.DiscussionImgUpload
import com.melnonia.academiccourseapp.nework.data.discussion.likes.lik.Liked
import com.melnonia.academiccourseapp.nework.data.discussion.postandreply.PostAndReply
import com.melnonia.academiccourseapp.nework.data.discussion.postsreplies.PostsReplies
import com.melnonia.academiccourseapp.nework.data.discussion.selecteddiscussion.SelectedDiscussion
import com.melnonia.academiccourseapp.nework.data.discussion.submitdiscussion.SubmitDiscussion
import com.melnonia.academiccourseapp.nework.data.discussion.submitpost.SubmitPostResponse
import com.melnonia.academiccourseapp.nework.data.webinar.Webinar
import com.melnonia.academiccourseapp.nework.domain.ShortCourseApi
import com.melnonia.academiccourseapp.repository.SplashRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody

@Singleton
class SplashRepositoryHelper @Inject constructor(internal val shortCourseApi: ShortCourseApi) :
    SplashRepository {

    /**
     * Unlike the other methods, this flow has no flowOn, so the network call runs on whichever
     * dispatcher collects it.
     */
    override fun doApiCall(): Flow<NetworkResult<SampleData>> = flow {
        emit(NetworkUtils.safeApiCall { shortCourseApi.doNetworkCall() })
    }

    /**
     * flowOn shifts only the upstream flow builder to IO. Operators the caller chains after this,
     * and collect itself, stay in the caller's context.
     */
    override fun getWebinar(): Flow<NetworkResult<Webinar>> = flow {
        emit(NetworkUtils.safeApiCall { shortCourseApi.getWebinarApi() })
    }.flowOn(Dispatchers.IO)

    override fun getCategory(): Flow<NetworkResult<DiscussionCategory>> = flow {
        emit(NetworkUtils.safeApiCall { shortCourseApi.getCategory() })
    }.flowOn(Dispatchers.IO)

    /**
     * All six strings are passed unchanged, in the order received, to submitDiscussionRequest
     * rather than straight to shortCourseApi.
     */
    override fun submitDiscussion(
        token: String,
        categoryId: String,
        title: String,
        description: String,
        authorId: String,
        image: String
    ): Flow<NetworkResult<SubmitDiscussion>> = flow {
        // emit runs once per collection, so the stream completes after a single NetworkResult.
        emit(
            NetworkUtils.safeApiCall {
                submitDiscussionRequest(
                    token,
                    categoryId,
                    title,
                    description,
                    authorId,
                    image
                )
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The multipart part is passed through as given.
     */
    override fun discussionimgUpload(
        token: String,
        image: MultipartBody.Part
    ): Flow<NetworkResult<DiscussionImgUpload>> = flow {
        // The token goes first and the part second, matching the argument order of
        // discussionImgUpload.
        emit(
            NetworkUtils.safeApiCall {
                shortCourseApi.discussionImgUpload(
                    token,
                    image
                )
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The arguments are forwarded by position to submitPostRequest. Since they are all Strings,
     * swapping two of them would still compile, so keep the order aligned.
     */
    override fun submitpost(
        token: String,
        discussionId: String,
        authorId: String,
        content: String,
        enablefacultystatus: String,
        image: String
    ): Flow<NetworkResult<SubmitPostResponse>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                submitPostRequest(
                    token,
                    discussionId,
                    authorId,
                    content,
                    enablefacultystatus,
                    image
                )
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Fetches discussions for one uid. It returns the same DiscussionChats type as getDiscussion
     * and getUserDiscussion, so callers can share result handling.
     */
    override fun getMyDiscussion(
        token: String,
        uid: String
    ): Flow<NetworkResult<DiscussionChats>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                shortCourseApi.getMyDiscussion(
                    token,
                    uid
                )
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Declared suspend even though it only builds a cold flow, so callers need a coroutine just to
     * obtain the flow. The request itself still waits for collection. page stays a String and is
     * passed on without parsing.
     */
    override suspend fun getDiscussion(
        token: String,
        sort: String,
        filter: String,
        page: String,
        catid: String
    ): Flow<NetworkResult<DiscussionChats>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                shortCourseApi.getDiscussion(
                    token,
                    sort,
                    filter,
                    page,
                    catid
                )
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Maps to getUserBasedDiscussion. Unlike getDiscussion, it takes a uid and has no page
     * argument.
     */
    override fun getUserDiscussion(
        token: String,
        uid: String,
        sort: String,
        filter: String,
        catid: String
    ): Flow<NetworkResult<DiscussionChats>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                shortCourseApi.getUserBasedDiscussion(
                    token,
                    uid,
                    sort,
                    filter,
                    catid
                )
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Looks up a single discussion by discussionId and returns its data as SelectedDiscussion.
     */
    override fun getSelectedDiscussion(
        token: String,
        discussionId: String
    ): Flow<NetworkResult<SelectedDiscussion>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                shortCourseApi.getSelectedDiscussion(
                    token,
                    discussionId
                )
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Fetches the posts and replies of the given discussion through getPostAndReplyDiscussion.
     */
    override fun getPostAndReply(
        token: String,
        discussionId: String
    ): Flow<NetworkResult<PostAndReply>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                shortCourseApi.getPostAndReplyDiscussion(
                    token,
                    discussionId
                )
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * parentReplyId and discussionId come after content here. A mix-up between these same-typed
     * String arguments would compile silently, so call sites must keep this order.
     */
    override fun replyPost(
        token: String,
        postId: String,
        authorId: String,
        content: String,
        parentReplyId: String,
        discussionId: String,
        image: String
    ): Flow<NetworkResult<PostsReplies>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                replyPostRequest(
                    token,
                    postId,
                    authorId,
                    content,
                    parentReplyId,
                    discussionId,
                    image
                )
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The snake_case parameters are forwarded by position to likeRequest. count is a String, so no
     * arithmetic or validation happens in this method.
     */
    override fun like(
        token: String,
        type: String,
        id: String,
        author_id: String,
        count: String,
        parent_id: String
    ): Flow<NetworkResult<Liked>> = flow {
        emit(
            NetworkUtils.safeApiCall {
                likeRequest(
                    token,
                    type,
                    id,
                    author_id,
                    count,
                    parent_id
                )
            }
        )
    }.flowOn(Dispatchers.IO)


}
