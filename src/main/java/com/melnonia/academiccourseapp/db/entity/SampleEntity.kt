package com.melnonia.academiccourseapp.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SampleEntity")
class SampleEntity (
  var taskTitle: String? = null,
  var date: String? = null,
       ) {
    /**
     * Zero marks the row as new, so Room assigns the next taskId on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var taskId: Int =0



}
