/*
 * Repository contract for sample entities: delete and insert each suspend and report a Boolean
 * through a Flow, getData streams the stored list, and explore courses arrive as LiveData.
 */
package com.melnonia.academiccourseapp.repository

import androidx.lifecycle.LiveData
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.db.entity.SampleEntity
import kotlinx.coroutines.flow.Flow

interface CommonRepository {
    suspend fun deleteData(): Flow<Boolean>
    suspend fun insertData(sampleEntity: SampleEntity): Flow<Boolean>
    fun getData(): Flow<List<SampleEntity>>
    fun getAllExploreCourseList(): LiveData<List<ExploreCourseEntity>>

}
