/*
 * Represents one fee line for a course module, read from JSON and stored in course_payment_list.
 * The @field: target puts each Gson key on the backing field. categoryId has no annotation and is
 * read from a "categoryId" key under default Gson naming. Room stores the Boolean? flags as 0/1
 * integers and nulls as NULL.
 */
package com.melnonia.academiccourseapp.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "course_payment_list")
class CoursePaymentEntity(
    @field:SerializedName("isexempted") val isExempted: Boolean? = null,
    @field:SerializedName("totalamount") val totalAmount: Double? = null,
    @field:SerializedName("course_name") val courseName: String? = null,
    @field:SerializedName("total") val total: Double? = null,
    @field:SerializedName("module_fee") val moduleFee: Double? = null,
    @field:SerializedName("module_name") val moduleName: String? = null,
    @field:SerializedName("moduleid") val moduleId: String? = null,
    @field:SerializedName("courseid") val courseId: String? = null,
    val categoryId: Int? = null,
    @field:SerializedName("status") val status: Boolean? = null,
    @field:SerializedName("fee_type_id") val feeTypeId: Int? = null
) {
    /**
     * Starts at 0 so Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id = 0
}
