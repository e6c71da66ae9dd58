/*
 * Maps one course-module record from JSON, through Gson keys, to a row of course_module_list.
 * Properties without @SerializedName use their own names as JSON keys. Every property name is also
 * its column name, which is why the DAO searches on moduleName.
 */
package com.melnonia.academiccourseapp.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "course_module_list")
class CourseModuleEntity(
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("module_id") var moduleId: String? = null,
    @SerializedName("module_name") var moduleName: String? = null,
    @SerializedName("course_id") var courseId: String? = null,
    @SerializedName("projectid") var projectId: String? = null,
    var project: String? = null,
    var modStart: String? = null,
    var modEnd: String? = null,
    var duedate: String? = null,
    var status: String? = null,
    var sortOrder: String? = null,
    var projStart: String? = null
) {
    /**
     * Left at 0 so Room assigns the next id on insert. The insert methods return nothing, so the
     * new id is only seen by reading the row back.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id = 0
}
