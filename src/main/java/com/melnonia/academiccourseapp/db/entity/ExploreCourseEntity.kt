/*
 * Describes one explore-course record in three ways: as a Room row in table explore_course_list,
 * as a Gson target keyed by the SerializedName names, and as a Parcelable. All eight constructor
 * properties are nullable strings, so a missing JSON key or column just leaves null. The id key is
 * assigned by Room on insert.
 */
package com.melnonia.academiccourseapp.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "explore_course_list")
class ExploreCourseEntity(
    @SerializedName("courseId") var courseId: String? = null,
    @ColumnInfo(name = "course_name") @SerializedName("courseName") var courseName: String? = null,
    @SerializedName("awardedBy") var awardedBy: String? = null,
    @SerializedName("courseImage") var courseImage: String? = null,
    @SerializedName("courseDesc") var courseDesc: String? = null,
    @SerializedName("coursesiteurl") var coursesiteurl: String? = null,
    @SerializedName("flexibleDuration") var flexibleDuration: String? = null,
    @ColumnInfo(name = "course_category_name") @SerializedName("categoryName") var categoryName: String? = null

) : Parcelable {


    // Not written to the parcel; only the constructor properties are.
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    // The Parcelize compiler plugin can't run in this Maven build, so the parcel code it would
    // generate is written here: the constructor properties, in order.
    override fun describeContents() = 0

    /**
     * Parcel stores values by position, not name, so this order must match the read order in
     * createFromParcel exactly. Swapping two entries here would silently put one field's text into
     * another. Nulls survive, since writeString accepts null and readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = listOf(
        courseId, courseName, awardedBy, courseImage, courseDesc, coursesiteurl, flexibleDuration, categoryName
    ).forEach(parcel::writeString)

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class, which is
     * where Android looks for a Parcelable's creator.
     */
    companion object CREATOR : Parcelable.Creator<ExploreCourseEntity> {
        // Each readString fills the next constructor parameter in declaration order. id is not
        // restored, so a rebuilt object has id 0, which Room treats as unset on an auto-generate
        // insert.
        override fun createFromParcel(parcel: Parcel) = ExploreCourseEntity(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ExploreCourseEntity>(size)
    }
}
