/*
 * Holds one submission row for course_submission_list, built from JSON by Gson using the
 * snake_case keys shown. Property names, not the JSON keys, become the column names, so the DAO's
 * SQL says courseName rather than course_name. Every field is a nullable constructor val, so a key
 * missing from the JSON simply leaves null.
 */
package com.melnonia.academiccourseapp.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * moduleId, courseId, moduleOrder, sortOrder and categoryId are Int?, so Gson needs numeric values
 * for them, and a non-numeric string fails the whole parse. The remaining fields accept any JSON
 * string. Dates, score and daysleft stay as raw text, so ordering them in SQL compares characters:
 * "10" sorts before "9".
 */
@Entity(tableName = "course_submission_list")
class CourseSubmissionEntity(
    @SerializedName("moduleid") val moduleId: Int? = null,
    @SerializedName("courseid") val courseId: Int? = null,
    @SerializedName("course_name") val courseName: String? = null,
    @SerializedName("submission_id") val submissionId: String? = null,
    @SerializedName("submitted_date") val submittedDate: String? = null,
    @SerializedName("module_name") val moduleName: String? = null,
    @SerializedName("assessor") val assessor: String? = null,
    @SerializedName("img_display") val imgDisplay: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("lesson_name") val lessonName: String? = null,
    @SerializedName("score") val score: String? = null,
    @SerializedName("unitid") val unitId: String? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("mcode") val mCode: String? = null,
    @SerializedName("payment_status") val paymentStatus: String? = null,
    @SerializedName("mod_start") val modStart: String? = null,
    @SerializedName("evaluated_date") val evaluatedDate: String? = null,
    @SerializedName("module_order") val moduleOrder: Int? = null,
    @SerializedName("lesson_id") val lessonId: String? = null,
    @SerializedName("mshortname") val mShortName: String? = null,
    @SerializedName("daysleft") val daysleft: String? = null,
    @SerializedName("mod_end") val modEnd: String? = null,
    @SerializedName("duedate") val duedate: String? = null,
    @SerializedName("proj_start") val projStart: String? = null,
    @SerializedName("img_source") val imgSource: String? = null,
    @SerializedName("grade") val grade: String? = null,
    @SerializedName("sort_order") val sortOrder: Int? = null,
    @SerializedName("category_id") val categoryId: Int? = null,
    @SerializedName("status") val status: String? = null

) {
    // Generated by Room on insert; the 0 default marks it as not yet assigned.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id = 0
}
