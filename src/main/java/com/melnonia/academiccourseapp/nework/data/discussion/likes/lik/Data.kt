/*
 * Holds one record parsed by Gson, each @SerializedName mapping a snake_case JSON key to a
 * camelCase property; ratingId alone is typed Int, every other field String.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.likes.lik

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("author_id")
    val authorId: String,
    @SerializedName("count")
    val count: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("parent_id")
    val parentId: String,
    @SerializedName("rating_id")
    val ratingId: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
