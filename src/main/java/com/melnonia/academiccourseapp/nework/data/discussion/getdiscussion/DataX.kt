/*
 * Holds one discussion record as Gson reads it from JSON, with each property filled from the key
 * named in its SerializedName annotation rather than from the property name. Author, category,
 * course, module, moderation and counter fields all sit flat in a single object, so nothing here
 * links or computes values; callers read the properties directly.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any take whatever Gson builds for an untyped JSON value: a String for text, a
 * Double for any number (so 5 arrives as 5.0), a Boolean, a List, a Map for a nested object, or
 * null. Callers must check the runtime type before using them. As a data class, equality and copy
 * cover every field listed.
 */
data class DataX(
    @SerializedName("author_firstname")
    val authorFirstname: String,
    @SerializedName("author_id")
    val authorId: Int,
    @SerializedName("author_lastname")
    val authorLastname: String,
    @SerializedName("author_profile_pic")
    val authorProfilePic: String,
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("category_title")
    val categoryTitle: String,
    @SerializedName("child_module_id")
    val childModuleId: Any,
    @SerializedName("child_module_item_id")
    val childModuleItemId: Any,
    @SerializedName("comments_count")
    val commentsCount: Int,
    @SerializedName("course_id")
    val courseId: Any,
    @SerializedName("course_name")
    val courseName: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("discussion_id")
    val discussionId: Int,
    @SerializedName("external_uid")
    val externalUid: Int,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("image")
    val image: Any,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("mail")
    val mail: String,
    @SerializedName("moderation_remarks")
    val moderationRemarks: Any,
    @SerializedName("moderation_status")
    val moderationStatus: Int,
    @SerializedName("module_id")
    val moduleId: Any,
    @SerializedName("module_item_id")
    val moduleItemId: Any,
    @SerializedName("module_resource_id")
    val moduleResourceId: Any,
    @SerializedName("nav_link")
    val navLink: String,
    @SerializedName("position")
    val position: String,
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("reply_count")
    val replyCount: Int,
    @SerializedName("time_ago")
    val timeAgo: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("uid")
    val uid: Int,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("views_count")
    val viewsCount: Int
)
