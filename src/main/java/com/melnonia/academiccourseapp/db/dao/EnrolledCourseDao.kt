/*
 * Stores and observes enrolled courses in my_course_list. getAllList returns LiveData that
 * re-queries the table, sorted by id, after every write to it.
 */
package com.melnonia.academiccourseapp.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melnonia.academiccourseapp.db.entity.EnrolledCourseEntity

@Dao
interface EnrolledCourseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: List<EnrolledCourseEntity>)

    /**
     * Same statement as delete().
     */
    @Query("DELETE FROM my_course_list")
    fun truncateTheList()

    @Query("delete from my_course_list")
    fun delete()

    @Query("select * from my_course_list ORDER BY id ASC")
    fun getAllList(): LiveData<List<EnrolledCourseEntity>>



}
