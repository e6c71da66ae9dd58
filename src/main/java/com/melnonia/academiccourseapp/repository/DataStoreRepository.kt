/*
 * Saves the auth token, user name and user id through suspending calls, and reads each one back as
 * a Flow of String.
 */
package com.melnonia.academiccourseapp.repository

import kotlinx.coroutines.flow.Flow

interface DataStoreRepository {
    suspend fun saveAuthToken(token: String)
    suspend fun saveUserName(name:String)
    suspend fun saveUserId(userId: String)
    fun getAuthToken(): Flow<String>
    fun userName(): Flow<String>
    fun getUserId(): Flow<String>
}
