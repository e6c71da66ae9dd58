/*
 * Implements CommonRepository on top of the local database for sample rows, the explore-course
 * list and a full wipe. Each write or read runs its database work inside a flow moved to
 * Dispatchers.IO. It catches upstream failures and turns them into a fallback value instead of an
 * exception. The injected shortCourseApi is not used by any method here.
 */
package com.melnonia.academiccourseapp.repository.helper

import android.util.Log
import androidx.lifecycle.LiveData
import com.melnonia.academiccourseapp.db.AppDataBase
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.db.entity.SampleEntity
import com.melnonia.academiccourseapp.nework.domain.ShortCourseApi
import com.melnonia.academiccourseapp.repository.CommonRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CommonRepositoryHelper
@Inject
constructor(
    private val appDataBase: AppDataBase,
    private val shortCourseApi: ShortCourseApi
) : CommonRepository {
    // The catch sits after flowOn, so an insert failure emits false to the collector instead of
    // being thrown.
    override suspend fun insertData(sampleEntity: SampleEntity): Flow<Boolean> {
        return flow {
            appDataBase.sampleDao().insertDataIntoTaskList(sampleEntity)
            emit(true)
        }.flowOn(Dispatchers.IO)
            .catch { emit(false) }
    }

    // On failure this emits an empty list, so a collector cannot tell an error apart from a table
    // with no rows.
    override fun getData(): Flow<List<SampleEntity>> {
        return flow {
            emit(appDataBase.sampleDao().getAllTasksList())
        }.flowOn(Dispatchers.IO)
            .catch { emit(emptyList()) }
    }

    // Returns the DAO's LiveData as it is, with no dispatcher switch or error handling here.
    override fun getAllExploreCourseList(): LiveData<List<ExploreCourseEntity>> {
        return appDataBase.exploreCourseDao().getAllList()
    }

    override suspend fun deleteData(): Flow<Boolean> {
        return flow {
            // This clears every table in AppDataBase, not only the sample table, and the log line
            // is written at error level even on success.
            appDataBase.clearAllTables()
            Log.e("DET", "DELETED")
            emit(true)
        }.flowOn(Dispatchers.IO)
            .catch { emit(false) }
    }

}
