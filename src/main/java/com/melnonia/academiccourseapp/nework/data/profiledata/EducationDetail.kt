/*
 * One education entry read from JSON by Gson, each property bound to the same-named key through
 * @SerializedName; passedYear comes as a string, eduId as an integer.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata

import com.google.gson.annotations.SerializedName

data class EducationDetail(
    @SerializedName("countryName")
    val countryName: String,
    @SerializedName("course")
    val course: String,
    @SerializedName("eduId")
    val eduId: Int,
    @SerializedName("passedYear")
    val passedYear: String,
    @SerializedName("qualification")
    val qualification: String,
    @SerializedName("university")
    val university: String
)
