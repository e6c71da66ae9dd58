/*
 * Holds one notification entry, mapping PascalCase JSON keys to camelCase properties through
 * @SerializedName; redirectUrl's key is already camelCase. Course, module, lesson, assessment,
 * date and fee installment fields sit in one flat record, with dates kept as unparsed strings.
 */
package com.melnonia.academiccourseapp.nework.data.notification

import com.google.gson.annotations.SerializedName

data class NotificationDataItem(


    @SerializedName("UserId")
    val userId: Int,
    @SerializedName("CourseId")
    val courseId: Int,
    @SerializedName("CourseName")
    val courseName: String,
    @SerializedName("ModuleId")
    val moduleId: Int,
    @SerializedName("ModuleName")
    val moduleName: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Category")
    val category: String,
    @SerializedName("SubCategory")
    val subCategory: String,
    @SerializedName("AssmtTtile")
    val assmtTtile: String,
    @SerializedName("LessonId")
    val lessonId: Int,
    @SerializedName("LessonName")
    val lessonName: String,
    @SerializedName("StartDate")
    val startDate: String,
    @SerializedName("DueDate")
    val dueDate: String,
    @SerializedName("InstNo")
    val instNo: Int,
    @SerializedName("InstAmt")
    val instAmt: Double,
    @SerializedName("Amount")
    val amount: Double,
    @SerializedName("Balance")
    val balance: Double,
    @SerializedName("FeeTypeId")
    val feeTypeId: Int,
    @SerializedName("Description")
    val description: String,
    @SerializedName("IsViewed")
    val isViewed: Int,
    @SerializedName("redirectUrl")
    val redirectUrl: String
)
