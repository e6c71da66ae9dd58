/*
 * Defines the repository contract for webinars and for discussion threads, posts, replies, likes
 * and image uploads. Each method returns a Flow of NetworkResult, and the parameters match the
 * ShortCourseApi calls that return the same body types, with all ids, counts and flags passed as
 * Strings. Callers pass the Authorization token on every discussion call; getWebinar, getCategory
 * and getDiscussionToken take none.
 */
package com.melnonia.academiccourseapp.repository

import com.melnonia.academiccourseapp.nework.NetworkResult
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
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface DiscussionWebinarRepo {
    fun getWebinar(): Flow<NetworkResult<Webinar>>
    fun discussionimgUpload(
        token:String,
        image: MultipartBody.Part
    ): Flow<NetworkResult<DiscussionImgUpload>>
    fun getCategory(): Flow<NetworkResult<DiscussionCategory>>
     /**
      * The only suspend method in this interface, so obtaining the flow itself must happen inside
      * a coroutine.
      */
     suspend fun getDiscussion(
        token: String,
        sort: String,
        filter: String,
        page: String,
        catid: String
    ): Flow<NetworkResult<DiscussionChats>>
    fun getMyDiscussion(
        token: String,
        uid: String,
    ): Flow<NetworkResult<DiscussionChats>>

    /**
     * Takes a uid but no page, unlike getDiscussion.
     */
    fun getUserDiscussion(
        token: String,
        uid: String,
        sort: String,
        filter: String,
        catid: String
    ): Flow<NetworkResult<DiscussionChats>>
    fun getSelectedDiscussion(
        token: String,
        discussionId: String
    ): Flow<NetworkResult<SelectedDiscussion>>

    /**
     * image is a String here, not a multipart part; discussionimgUpload is the method that takes a
     * MultipartBody.Part.
     */
    fun submitDiscussion(
        token: String,
        categoryId: String,
        title: String,
        description: String,
        authorId: String,
        image: String
        ): Flow<NetworkResult<SubmitDiscussion>>

    fun getPostAndReply(
        token: String,
        discussionId: String
    ): Flow<NetworkResult<PostAndReply>>

    /**
     * parentReplyId is a required String, so a caller with no parent reply must still pass some
     * value.
     */
    fun replyPost(
        token: String,
        postId: String,
        authorId: String,
        content: String,
        parentReplyId: String,
        discussionId: String,
        image: String
        ): Flow<NetworkResult<PostsReplies>>

    fun submitpost(
        token: String,
        discussionId: String,
        authorId: String,
        content: String,
        enablefacultystatus: String,
        image: String
    ): Flow<NetworkResult<SubmitPostResponse>>

    /**
     * type, id, author_id, count and parent_id are all passed as Strings, so the caller must
     * convert any numeric count.
     */
    fun like(
        token: String,
        type: String,
        id: String,
        author_id: String,
        count: String,
        parent_id: String

    ): Flow<NetworkResult<Liked>>
    /**
     * The only discussion method without a token argument; all of its inputs travel in the request
     * object.
     */
    fun getDiscussionToken(
        discussionTokenReq: DiscussionTokenReq
    ): Flow<NetworkResult<DiscussionTokener>>
}
