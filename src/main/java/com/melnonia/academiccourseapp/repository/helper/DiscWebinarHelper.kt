/*
 * Implements DiscussionWebinarRepo by turning each repository call into a one-shot flow around a
 * single remote request for webinars, discussions, posts, replies, likes, image uploads or
 * discussion tokens. Each method wraps its request in safeApiCall and emits whatever that returns,
 * with no retry or caching. The four write methods submitDiscussion, submitpost, replyPost and
 * like go through discWebinar* functions that receive this helper as their first argument. The
 * other methods call shortCourseApi directly. The injected API is the only state held between
 * calls.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.NetworkUtils.safeApiCall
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
import com.melnonia.academiccourseapp.nework.data.webinar.Webinar
import com.melnonia.academiccourseapp.nework.domain.ShortCourseApi
import com.melnonia.academiccourseapp.repository.DiscussionWebinarRepo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody

/**
 * One shared instance. Every method builds a cold flow that makes one API call each time it is
 * collected, emits a single NetworkResult and completes. Arguments reach shortCourseApi unchanged.
 */
@Singleton
class DiscWebinarHelper @Inject constructor(internal val shortCourseApi: ShortCourseApi) :
    DiscussionWebinarRepo {

    override fun getWebinar(): Flow<NetworkResult<Webinar>> =
        flow {
            // flowOn(Dispatchers.IO) moves only the upstream block, meaning the request and
            // safeApiCall, onto the IO pool. The collector keeps its own context, so a main-thread
            // collector can update the UI from the emitted result.
            emit(safeApiCall { shortCourseApi.getWebinarApi() })
        }.flowOn(Dispatchers.IO)


    override fun getCategory(): Flow<NetworkResult<DiscussionCategory>> = flow {
        // Takes no token, unlike the discussion calls below, so categories can be fetched before a
        // discussion token has been obtained through getDiscussionToken.
        emit(safeApiCall { shortCourseApi.getCategory() })
    }.flowOn(Dispatchers.IO)

    override fun submitDiscussion(
        token: String,
        categoryId: String,
        title: String,
        description: String,
        authorId: String,
        image: String,
    ): Flow<NetworkResult<SubmitDiscussion>> = flow {
        emit(
            safeApiCall {
                // Arguments are positional Strings, so a swapped order still compiles. Keep it
                // matching discWebinarSubmitDiscussion's parameter order.
                discWebinarSubmitDiscussion(
                    this@DiscWebinarHelper, token, categoryId, title, description, authorId, image
                )
            }
        )
    }.flowOn(Dispatchers.IO)

    override fun discussionimgUpload(
        token: String,
        image: MultipartBody.Part,
    ): Flow<NetworkResult<DiscussionImgUpload>> = flow {
        // The multipart part is passed through as built by the caller. This flow does not add a
        // field name or media type to it.
        emit(safeApiCall { shortCourseApi.discussionImgUpload(token, image) })
    }.flowOn(Dispatchers.IO)

    override fun submitpost(
        token: String,
        discussionId: String,
        authorId: String,
        content: String,
        enablefacultystatus: String,
        image: String
    ): Flow<NetworkResult<SubmitPostResponse>> = flow {
        emit(
            safeApiCall {
                // Inside the flow and safeApiCall lambdas, a bare this would not mean this class,
                // so the helper is named with the this@DiscWebinarHelper label. As in
                // submitDiscussion, the String arguments are positional, and a swapped pair still
                // compiles.
                discWebinarSubmitPost(this@DiscWebinarHelper, token, discussionId, authorId, content, enablefacultystatus, image)
            }
        )
    }.flowOn(Dispatchers.IO)


    override fun getMyDiscussion(
        token: String,
        uid: String,
    ): Flow<NetworkResult<DiscussionChats>> = flow {
        emit(safeApiCall { shortCourseApi.getMyDiscussion(token, uid) })
    }.flowOn(Dispatchers.IO)


    /**
     * This is the only suspend method here, yet building the flow does no work until collection.
     * The modifier only forces callers to be inside a coroutine.
     */
    override suspend fun getDiscussion(
        token: String,
        sort: String,
        filter: String,
        page: String,
        catid: String,
    ): Flow<NetworkResult<DiscussionChats>> = flow {
        // The page number travels as a String, so any paging arithmetic must be done by the caller
        // before the call.
        emit(safeApiCall { shortCourseApi.getDiscussion(token, sort, filter, page, catid) })
    }.flowOn(Dispatchers.IO)



    override fun getUserDiscussion(
        token: String,
        uid: String,
        sort: String,
        filter: String,
        catid: String
    ): Flow<NetworkResult<DiscussionChats>> = flow {
        // Unlike getDiscussion, this request takes no page argument, so it has no page parameter
        // to forward.
        emit(safeApiCall { shortCourseApi.getUserBasedDiscussion(token, uid, sort, filter, catid) })
    }.flowOn(Dispatchers.IO)


    override fun getSelectedDiscussion(
        token: String,
        discussionId: String
    ): Flow<NetworkResult<SelectedDiscussion>> = flow {
        emit(safeApiCall { shortCourseApi.getSelectedDiscussion(token, discussionId) })
    }.flowOn(Dispatchers.IO)


    override fun getPostAndReply(
        token: String,
        discussionId: String
    ): Flow<NetworkResult<PostAndReply>> = flow {
        emit(safeApiCall { shortCourseApi.getPostAndReplyDiscussion(token, discussionId) })
    }.flowOn(Dispatchers.IO)


    override fun replyPost(
        token: String,
        postId: String,
        authorId: String,
        content: String,
        parentReplyId: String,
        discussionId: String,
        image: String,
    ): Flow<NetworkResult<PostsReplies>> = flow {
        emit(
            safeApiCall { discWebinarReplyPost(this@DiscWebinarHelper, token, postId, authorId, content, parentReplyId, discussionId, image) }
        )
    }.flowOn(Dispatchers.IO)


    override fun like(
        token: String,
        type: String,
        id: String,
        author_id: String,
        count: String,
        parent_id: String
    ): Flow<NetworkResult<Liked>> = flow {
        emit(
            safeApiCall { discWebinarLike(this@DiscWebinarHelper, token, type, id, author_id, count, parent_id) }
        )
    }.flowOn(Dispatchers.IO)


    override fun getDiscussionToken(
        discussionTokenReq: DiscussionTokenReq
    ): Flow<NetworkResult<DiscussionTokener>> = flow {
        // The request object is forwarded whole. Its contents, not separate String parameters,
        // determine the token returned.
        emit(
            safeApiCall { shortCourseApi.getDiscussionToken(discussionTokenReq) }
        )
    }.flowOn(Dispatchers.IO)


}
