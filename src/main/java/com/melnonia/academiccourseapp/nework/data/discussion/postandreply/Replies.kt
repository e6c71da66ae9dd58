/*
 * Holds one reply record as parsed from JSON by Gson, with each @SerializedName mapping a
 * snake_case key such as "reply_id" onto its camelCase property. Properties without the
 * annotation, such as content, rating and sequence, are matched by their own names.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.postandreply

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any take whatever Gson builds for that key, so callers must check the runtime
 * type before use. For example, a JSON number like 5 arrives as the Double 5.0, and an object
 * arrives as a map. Gson fills fields reflectively, so a missing key leaves an Int property at 0.
 */
data class Replies(
    @SerializedName("author_firstname")
    val authorFirstname: String,
    @SerializedName("author_id")
    val authorId: Int,
    @SerializedName("author_lastname")
    val authorLastname: String,
    @SerializedName("author_profile_pic")
    val authorProfilePic: String,
    val content: String,
    @SerializedName("course_id")
    val courseId: Any,
    @SerializedName("course_name")
    val courseName: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("deleted_at")
    val deletedAt: Any,
    @SerializedName("discussion_id")
    val discussionId: Int,
    @SerializedName("group_id")
    val groupId: Any,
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
    val position: String,
    @SerializedName("post_id")
    val postId: Int,
    val rating: Int,
    @SerializedName("reply_id")
    val replyId: Int,
    @SerializedName("role_id")
    val roleId: Any,
    @SerializedName("section_id")
    val sectionId: Any,
    @SerializedName("semester_id")
    val semesterId: Any,
    val sequence: Int,
    @SerializedName("subject_id")
    val subjectId: Any,
    @SerializedName("time_ago")
    val timeAgo: String,
    @SerializedName("university_id")
    val universityId: Any,
    @SerializedName("updated_at")
    val updatedAt: String
)
