/*
 * Describes one enrolled course, parsed from JSON and stored in my_course_list. Several properties
 * are renamed from their keys: business_unit_id lands in bu, progress_status in status and
 * payment_status in payment. Columns take the property names, so queries must use bu, status and
 * payment.
 */
package com.melnonia.academiccourseapp.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "my_course_list")
class EnrolledCourseEntity(
    @SerializedName("course_id") var courseId: String? = null,
    @SerializedName("course_name") var courseName: String? = null,
    var awardedBy: String? = null,
    @SerializedName("course_fee") var courseFee: Int? = null,
    @SerializedName("is_scheduled_payment") var isScheduledPayment: String? = null,
    @SerializedName("business_unit_id") var bu: String? = null,
    @SerializedName("bu_course_id") var buCourseID: String? = null,
    @SerializedName("course_image") var courseImage: String? = null,
    @SerializedName("started_on") var startedOn: String? = null,
    @SerializedName("next_unit") var nextunit: String? = null,
    @SerializedName("category_name") var categoryName: String? = null,
    @SerializedName("course_duration") var courseDur: String? = null,
    @SerializedName("progress_status") var status: String? = null,
    @SerializedName("payment_status") var payment: String? = null,
    var enrollStatus: String? = null,
    var activeStatus: String? = null,
    @SerializedName("is_direct_pay") var directPay: String? = null,
    @SerializedName("module_id") var moduleId: String? = null,
    @SerializedName("course_category_id") var categoryId: String? = null,
    @SerializedName("course_site_url") var coursesiteurl: String? = null,
    @SerializedName("ects_credit") var ectsCredit: String? = null,
    @SerializedName("uk_credit") var ukCredit: String? = null
) {
    /**
     * Room-generated key. Because it is declared outside the constructor, Room sets it after
     * building the object.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id = 0
}
