package com.melnonia.academiccourseapp.db.entity

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Gson fills these from JSON by the SerializedName keys. Every field is nullable with a default,
 * so a missing key leaves null, and Room rows can hold nulls.
 */
@Parcelize
@Entity(tableName = "ExploreCourse")
class ExploreCourseEntity(
    @SerializedName("courseId") var courseId: String? = null,
    @SerializedName("courseName") var courseName: String? = null,
    @SerializedName("awardedBy") var awardedBy: String? = null,
    @SerializedName("courseImage") var courseImage: String? = null,
    @SerializedName("courseDesc") var courseDesc: String? = null,
    @SerializedName("coursesiteurl") var coursesiteurl: String? = null,
    @SerializedName("flexibleDuration") var flexibleDuration: String? = null,
    @SerializedName("categoryName") var categoryName: String? = null

) : Parcelable {


    // Not written to the parcel; only the constructor properties are.
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
