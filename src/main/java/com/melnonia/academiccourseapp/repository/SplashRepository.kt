/*
 * Declares the discussion-forum and webinar calls that the splash-side code depends on, and every
 * method returns a Flow that wraps its response model in NetworkResult. Most calls take a token as
 * their first argument; doApiCall, getCategory and getWebinar take none. Ids, sort keys, pages and
 * counts are all passed as Strings, so any number formatting happens in the caller. Images travel
 * either as a String or, for discussionimgUpload, as a multipart part.
 */
package com.melnonia.academiccourseapp.repository

import com.melnonia.academiccourseapp.nework.NetworkResult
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
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface SplashRepository {
    fun doApiCall(): Flow<NetworkResult<SampleData>>
    fun submitDiscussion(
        token: String,
        categoryId: String,
        title: String,
        description: String,
        authorId: String,
        image:String
    ): Flow<NetworkResult<SubmitDiscussion>>

    fun getCategory(): Flow<NetworkResult<DiscussionCategory>>
    /**
     * This is the only member declared suspend, so it must be called from a coroutine before its
     * Flow can be collected.
     */
    suspend fun getDiscussion(token: String, sort: String, filter: String, page: String,catid:String): Flow<NetworkResult<DiscussionChats>>

    /**
     * Narrows by uid while keeping the sort, filter and category arguments of getDiscussion, and
     * yields the same DiscussionChats model.
     */
    fun getUserDiscussion(
        token: String,
        uid: String,
        sort: String,
        filter: String,
        catid: String
    ): Flow<NetworkResult<DiscussionChats>>

    /**
     * Takes only the token and uid, with no sort, filter or category.
     */
    fun getMyDiscussion(
        token: String,
        uid: String
    ):Flow<NetworkResult<DiscussionChats>>

    fun getSelectedDiscussion(
        token: String,
        discussionId: String
    ):Flow<NetworkResult<SelectedDiscussion>>
    fun getPostAndReply(
        token: String,
        discussionId: String
    ):Flow<NetworkResult<PostAndReply>>

    /**
     * The image is a String here, not a multipart part.
     */
    fun submitpost(
        token: String,
                            discussionId: String,
                            authorId: String,
                            content: String,
                            enablefacultystatus: String,
        image: String
    ):Flow<NetworkResult<SubmitPostResponse>>
    /**
     * parentReplyId and discussionId are passed alongside postId, so the caller must supply both
     * for each reply.
     */
    fun replyPost(
        token: String,
                          postId: String,
                          authorId: String,
                          content: String,
                          parentReplyId: String,
                          discussionId: String,
        image: String
    ):Flow<NetworkResult<PostsReplies>>

    /**
     * The count and parent_id are Strings, like every other argument, so the caller formats them.
     */
    fun like(
        token: String,
                     type: String,
                     id: String,
                     author_id: String,
                     count: String,
                     parent_id: String
    ):Flow<NetworkResult<Liked>>

    fun getWebinar():Flow<NetworkResult<Webinar>>
    /**
     * The only call that sends the image as a MultipartBody.Part; submitDiscussion, submitpost and
     * replyPost take the image as a String.
     */
    fun discussionimgUpload(
        token: String,
        image:MultipartBody.Part
    ):Flow<NetworkResult<DiscussionImgUpload>>


}
