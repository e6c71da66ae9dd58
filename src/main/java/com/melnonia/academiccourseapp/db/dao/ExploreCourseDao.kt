/*
 * Caches explorable courses in explore_course_list. It offers single and bulk replacing inserts,
 * id-ordered observable lists, a name search and the set of category names. The Flow results
 * re-emit whenever the table changes, so search and category lists stay current after a reload.
 */
package com.melnonia.academiccourseapp.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ExploreCourseDao {

    /**
     * REPLACE only overwrites a row with the same nonzero id. An entity with id 0 gets a new id
     * and adds a row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(task: ExploreCourseEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(task: List<ExploreCourseEntity>)

    @Query("select * from explore_course_list ORDER BY id ASC")
    fun getAllList(): LiveData<List<ExploreCourseEntity>>

    @Query("DELETE FROM explore_course_list")
    fun truncateTheList()

    @Query("delete from explore_course_list")
    fun delete()

    @Query("select * from explore_course_list ORDER BY id ASC")
    fun getCourses(): Flow<List<ExploreCourseEntity>>

    /**
     * Substring match on the course_name column. An empty query returns every row with a non-null
     * name.
     */
    @Query("Select * from explore_course_list where course_name LIKE '%' ||:searchQuery || '%' ORDER BY id ASC")
    fun searchByName(searchQuery: String): Flow<List<ExploreCourseEntity>>

    /**
     * Returns each distinct course_category_name once. With no ORDER BY, the order is whatever
     * SQLite returns.
     */
    @Query("Select distinct course_category_name from explore_course_list")
    fun getAllExploreCourseCategoryDbList(): Flow<List<String>>
}
