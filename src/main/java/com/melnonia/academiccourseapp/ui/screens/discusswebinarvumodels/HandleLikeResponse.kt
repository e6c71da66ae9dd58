package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.discussion.likes.lik.Liked

/* On like press handling the liking of the post and the discussion board */
internal suspend fun DiscussionWebinarViewModel.handleLikeResponse(
    result: NetworkResult<Liked>,
    type: String,
    postId: Int
) {
    when {
        // Any reply other than this exact message counts as an unlike, so the message text decides
        // which way the count moves.
        type == "discussion" && result.data?.message == "Liked successfully." -> {
            _likeRespTruFal.value = true
            _likeResponseDiscussion.emit(result.data)
            // Stays null if the count was never set, because plus runs only on a non-null value.
            _discussionboardlikecount.value = _discussionboardlikecount.value?.plus(1)
        }

        type == "discussion" -> {
            _likeRespTruFal.value = false
            _likeResponseDiscussion.emit(result.data)
            _discussionboardlikecount.value = _discussionboardlikecount.value?.minus(1)
        }
    }
    when {

        type == "post" && result.data?.message == "Liked successfully." -> {
            _likeResponsePosts.emit(result.data)
            // Matches by postId and updates both the shown like count and the cached rating, so
            // the next toggle starts from the new value.
            _postAndReply.value?.data?.posts?.forEach { posts ->
                if (posts.postId == postId) {
                    // Update the posts list if a post is successfully updated
                    _postLikes.value = likeCountCl(postId, posts.rating.plus(1))
                    _postAndReply.value?.let { reply ->
                        val list = reply.data!!.posts!!
                        list[list.indexOf(posts)].rating += 1
                    }
                }
            }
        }
        /* Else if it's unliking the post we decrease the like count of that post */
        type == "post" -> {
            _likeResponsePosts.emit(result.data)
            _postAndReply.value?.data?.posts?.forEach { posts ->
                if (posts.postId == postId && posts.rating > 0) {
                    _postLikes.value =
                        likeCountCl(postId, posts.rating.minus(1))
                    _postAndReply.value?.let { reply ->
                        val list = reply.data!!.posts!!
                        list[list.indexOf(posts)].rating -= 1
                    }
                    /* Update the posts list if a post is successfully updated */
                }
            }
        }
    }
}
