/*
 * Holds one discussion reply decoded by Gson from a JSON object. Each property is bound to its
 * snake_case key through @SerializedName, not through its Kotlin name. A property can be renamed
 * without changing which key is read, but editing an annotation string changes the key.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.postsreplies

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any take whatever Gson's default object adapter produces, such as a Double for
 * a number or a map for an object. The timestamps stay as unparsed strings, and flags like
 * isFacultyReplied are read as plain integers.
 */
data class Data(
    @SerializedName("author_id")
    val authorId: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("course_id")
    val courseId: Any,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("deleted_at")
    val deletedAt: Any,
    @SerializedName("discussion_id")
    val discussionId: Int,
    @SerializedName("group_id")
    val groupId: Any,
    @SerializedName("image")
    val image: Any,
    @SerializedName("institute_id")
    val instituteId: Any,
    @SerializedName("is_faculty_replied")
    val isFacultyReplied: Int,
    @SerializedName("moderation_remarks")
    val moderationRemarks: Any,
    @SerializedName("moderation_status")
    val moderationStatus: Int,
    @SerializedName("owner_id")
    val ownerId: Any,
    @SerializedName("parent_reply_id")
    val parentReplyId: Int,
    @SerializedName("post_id")
    val postId: Int,
    @SerializedName("reply_id")
    val replyId: Int,
    @SerializedName("role_id")
    val roleId: Any,
    @SerializedName("section_id")
    val sectionId: Any,
    @SerializedName("semester_id")
    val semesterId: Any,
    @SerializedName("sequence")
    val sequence: Int,
    @SerializedName("subject_id")
    val subjectId: Any,
    @SerializedName("university_id")
    val universityId: Any,
    @SerializedName("updated_at")
    val updatedAt: String
)
