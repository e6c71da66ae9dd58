/*
 * One user's profile record as Gson reads it from JSON, each property bound to the identically
 * named key through @SerializedName. Besides flat fields such as names, location and employer, it
 * nests lists of EducationDetail, WorkDetail and DocDetail entries; uniqueId and userid are
 * integers and image is a string.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata

import com.google.gson.annotations.SerializedName

data class ProfileDataItem(
    @SerializedName("city")
    val city: String,
    @SerializedName("countryName")
    val countryName: String,
    @SerializedName("designation")
    val designation: String,
    @SerializedName("educationDetails")
    val educationDetails: List<EducationDetail>,
    @SerializedName("email")
    val email: String,
    @SerializedName("employer")
    val employer: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("uniqueId")
    val uniqueId: Int,
    @SerializedName("userid")
    val userid: Int,
    @SerializedName("workDetails")
    val workDetails: List<WorkDetail>,
    @SerializedName("docDetails")
    val docDetails: List<DocDetail>
)
