/*
 * Gives plain synchronous access to the SampleEntity table. None of these queries is observable,
 * so callers must re-read after writing.
 */
package com.melnonia.academiccourseapp.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.melnonia.academiccourseapp.db.entity.SampleEntity

@Dao
interface SampleDao {
    /**
     * Uses the default ABORT strategy, so a primary-key conflict throws instead of replacing.
     */
    @Insert
    fun insertDataIntoTaskList(task: SampleEntity)

    @Query("delete from SampleEntity")
    fun deleteAllTasks()

    @Query("select * from SampleEntity")
    fun getAllTasksList(): List<SampleEntity>

    @Query("delete from SampleEntity")
    fun truncateTheList()
}
