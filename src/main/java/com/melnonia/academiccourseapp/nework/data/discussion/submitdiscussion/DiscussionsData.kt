/*
 * Gson maps one discussion record onto this class, matching each property to the snake_case JSON
 * key named in its @SerializedName. SubmitDiscussion carries it as its data payload. Values are
 * stored as received, and the timestamps stay raw strings.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.submitdiscussion

import com.google.gson.annotations.SerializedName

/**
 * Each field typed Any gets whatever Gson builds from the JSON: a Double for any number, a String,
 * a map for a nested object, or null. So an id sent as 7 arrives as 7.0. Gson sets fields by
 * reflection, so a missing or null key can leave even a non-null Kotlin field, such as title,
 * holding null.
 */
data class DiscussionsData(
    @SerializedName("author_id")
    val authorId: Int,
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("child_module_id")
    val childModuleId: Any,
    @SerializedName("child_module_item_id")
    val childModuleItemId: Any,
    @SerializedName("course_id")
    val courseId: Any,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("deleted_at")
    val deletedAt: Any,
    @SerializedName("description")
    val description: String,
    @SerializedName("discussion_id")
    val discussionId: Int,
    @SerializedName("group_id")
    val groupId: Any,
    @SerializedName("image")
    val image: Any,
    @SerializedName("institute_id")
    val instituteId: Any,
    @SerializedName("locked")
    val locked: Int,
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
    @SerializedName("owner_id")
    val ownerId: Any,
    @SerializedName("pinned")
    val pinned: Int,
    @SerializedName("reply_count")
    val replyCount: Int,
    @SerializedName("role_id")
    val roleId: Any,
    @SerializedName("section_id")
    val sectionId: Any,
    @SerializedName("semester_id")
    val semesterId: Any,
    @SerializedName("subject_id")
    val subjectId: Any,
    @SerializedName("title")
    val title: String,
    @SerializedName("university_id")
    val universityId: Any,
    @SerializedName("updated_at")
    val updatedAt: String
)
