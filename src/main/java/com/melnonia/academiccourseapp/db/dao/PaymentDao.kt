/*
 * Keeps payment lines in course_payment_list. Lists are written by bulk insert and read back in id
 * order, either as LiveData or as a Flow that re-emits after each change.
 */
package com.melnonia.academiccourseapp.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melnonia.academiccourseapp.db.entity.CoursePaymentEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PaymentDao {
    /**
     * Entities with id 0 are assigned new ids, so inserting the same list twice stores it twice.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: List<CoursePaymentEntity>)

    @Query("select * from course_payment_list ORDER BY id ASC")
    fun getAllList(): LiveData<List<CoursePaymentEntity>>

    @Query("select * from course_payment_list ORDER BY id ASC")
    fun getPaymentList(): Flow<List<CoursePaymentEntity>>

    @Query("DELETE FROM course_payment_list")
    fun truncateTheList()

    @Query("delete from course_payment_list")
    fun delete()
}
