/*
 * One discussion category; categoriesId is read from the snake_case key categories_id, and title
 * from title.
 */
package com.melnonia.academiccourseapp.nework.data.discussion.discussioncategory

import com.google.gson.annotations.SerializedName

data class DiscussionData(
    @SerializedName("categories_id")
    val categoriesId: Int,
    @SerializedName("title")
    val title: String
)
