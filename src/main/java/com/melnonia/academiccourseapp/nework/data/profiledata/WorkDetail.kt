/*
 * Holds one work-history entry of a user profile, read by Gson with each field bound to the JSON
 * key in its annotation.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata

import com.google.gson.annotations.SerializedName

/**
 * Dates and experience stay as raw strings, and nothing here parses or checks them.
 */
data class WorkDetail(
    @SerializedName("designation")
    val designation: String,
    @SerializedName("employer")
    val employer: String,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("experience")
    val experience: String,
    @SerializedName("industry")
    val industry: String,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("workID")
    val workID: Int
)
