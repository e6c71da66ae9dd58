/*
 * Holds one discussion post as Gson reads it from JSON, with each property bound to its snake_case
 * key by @SerializedName, so renaming a property leaves parsing unaffected.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.postandreply

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any take whatever JSON value arrives; Gson turns a JSON number there into a
 * Double, so 5 reads back as 5.0. The var rating is the only field that can change after parsing.
 * Because it is part of the generated equals, hashCode and copy, changing it changes whether two
 * posts compare equal.
 */
data class Posts(
    @SerializedName("admin_reply_status")
    val adminReplyStatus: Int,
    @SerializedName("author_firstname")
    val authorFirstname: String,
    @SerializedName("author_id")
    val authorId: Int,
    @SerializedName("author_lastname")
    val authorLastname: String,
    @SerializedName("author_profile_pic")
    val authorProfilePic: String,
    @SerializedName("content")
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
    @SerializedName("image")
    val image: Any,
    @SerializedName("institute_id")
    val instituteId: Any,
    @SerializedName("is_faculty_enabled")
    val isFacultyEnabled: Int,
    @SerializedName("moderation_remarks")
    val moderationRemarks: Any,
    @SerializedName("moderation_status")
    val moderationStatus: Int,
    @SerializedName("owner_id")
    val ownerId: Any,
    @SerializedName("position")
    val position: String,
    @SerializedName("post_id")
    val postId: Int,
    @SerializedName("rating")
    var rating: Int,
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
    @SerializedName("time_ago")
    val timeAgo: String,
    @SerializedName("university_id")
    val universityId: Any,
    @SerializedName("updated_at")
    val updatedAt: String
)
