/*
 * Reads and writes the course_module_list table. Module lists go in by bulk insert, and the
 * LiveData and Flow queries re-emit the whole table in id order whenever it changes.
 */
package com.melnonia.academiccourseapp.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CourseModuleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: List<CourseModuleEntity>)

    @Query("select * from course_module_list ORDER BY id ASC")
    fun getAllList(): LiveData<List<CourseModuleEntity>>

    @Query("select * from course_module_list ORDER BY id ASC")
    fun getModuleList(): Flow<List<CourseModuleEntity>>

    /**
     * Runs the same statement as delete(), so either one empties the table.
     */
    @Query("DELETE FROM course_module_list")
    fun truncateTheList()

    @Query("DELETE FROM course_module_list")
    fun delete()

    /**
     * Substring match on the moduleName column. A query of "math" matches "Applied Mathematics"
     * because SQLite LIKE ignores ASCII case. An empty query matches every row whose moduleName is
     * not null.
     */
    @Query("Select * from course_module_list where moduleName LIKE '%' ||:searchQuery || '%' ORDER BY id ASC")
    fun searchByQuery(searchQuery: String): Flow<List<CourseModuleEntity>>
}
