/*
 * Stores course submissions in course_submission_list and exposes them as observable, id-ordered
 * lists. The full list and the courseName search re-emit after every write to the table.
 */
package com.melnonia.academiccourseapp.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CourseSubmissionDao {
    /**
     * A single submission is skipped when its id already exists. With id 0, Room assigns a fresh
     * id, so the call adds a new row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(task: CourseSubmissionEntity)

    /**
     * The whole list is written in one transaction, so a failure part way leaves none of it
     * stored. REPLACE only overwrites rows whose nonzero id is already present.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(task: List<CourseSubmissionEntity>)

    @Query("select * from course_submission_list ORDER BY id ASC")
    fun getAllList(): LiveData<List<CourseSubmissionEntity>>

    @Query("DELETE FROM course_submission_list")
    fun truncateTheList()

    @Query("delete from course_submission_list")
    fun delete()


    @Query("select * from course_submission_list ORDER BY id ASC")
    fun getAssignmentList(): Flow<List<CourseSubmissionEntity>>

    /**
     * Keeps rows whose courseName contains searchName. Rows with a null courseName never match.
     */
    @Query("Select * from course_submission_list where courseName LIKE '%' ||:searchName || '%' ORDER BY id ASC")
    fun searchSubmissionList(searchName: String): Flow<List<CourseSubmissionEntity>>
}
