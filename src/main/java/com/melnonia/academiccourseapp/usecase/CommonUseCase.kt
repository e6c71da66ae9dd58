/*
 * Forwards user name, auth token and user ID reads and writes to DataStoreRepository, and
 * sample-row database calls to CommonRepository, adding no logic of its own. Reads are plain
 * functions while writes are suspend, so saving a value needs a coroutine.
 */
package com.melnonia.academiccourseapp.usecase

import com.melnonia.academiccourseapp.db.entity.SampleEntity
import com.melnonia.academiccourseapp.repository.CommonRepository
import com.melnonia.academiccourseapp.repository.DataStoreRepository
import javax.inject.Inject

class CommonUseCase @Inject constructor(
    private val commonRepository: CommonRepository,
    private val dataStoreRepository: DataStoreRepository
) {

    fun userName() = dataStoreRepository.userName()

    suspend fun saveUserName(name: String) = dataStoreRepository.saveUserName(name)

    fun getAuthToken() = dataStoreRepository.getAuthToken()

    suspend fun saveAuthToken(token: String) = dataStoreRepository.saveAuthToken(token)

    fun getUserId() = dataStoreRepository.getUserId()

    suspend fun saveUserId(userId: String) = dataStoreRepository.saveUserId(userId)

    /**
     * Always inserts the same fixed SampleEntity pair, so repeated calls carry no caller data.
     */
    suspend fun insertDbData() = commonRepository.insertData(SampleEntity("check", "date"))

    fun getDbData() = commonRepository.getData()

    suspend fun deleteDbData() = commonRepository.deleteData()
}
