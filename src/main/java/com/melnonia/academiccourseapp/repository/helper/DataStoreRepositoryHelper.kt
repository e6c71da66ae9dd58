/*
 * Keeps three string values (user name, auth token and user id) in the injected Preferences
 * DataStore. Each getter maps the DataStore's data flow to one key and yields "" when that key is
 * absent. Each saver writes one key inside an edit transaction, and open getter flows then emit
 * the new value.
 */
package com.melnonia.academiccourseapp.repository.helper

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.melnonia.academiccourseapp.repository.DataStoreRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class DataStoreRepositoryHelper @Inject constructor(
    private val dataStore: DataStore<Preferences>
): DataStoreRepository {

    override fun userName(): Flow<String> {
        // If reading fails, catch swaps the error for empty preferences, so the collector gets one
        // "" and the flow ends instead of throwing.
        return dataStore.data
            .catch { exception -> emit(emptyPreferences()) }
            .map { preferences ->
                preferences[KEYS.KEY_USER_NAME] ?: ""
            }
    }

    /**
     * Edit suspends until the change is written, so code after this call can rely on userName
     * emitting the new name.
     */
    override suspend fun saveUserName(name: String) {
        dataStore.edit {preferences ->
            preferences[KEYS.KEY_USER_NAME] = name
        }
    }

    /**
     * Uses the same error fallback as userName, so a failed read looks the same as having no
     * stored token.
     */
    override fun getAuthToken(): Flow<String> {
        return dataStore.data
            .catch { exception -> emit(emptyPreferences()) }
            .map { preferences ->
                preferences[KEYS.AUTH_TOKEN] ?: ""
            }
    }

    override suspend fun saveAuthToken(token: String) {
        dataStore.edit {preferences ->
            preferences[KEYS.AUTH_TOKEN] = token
        }
    }

    /**
     * Like the other getters, this emits again after each DataStore change, even when the user id
     * itself is unchanged.
     */
    override fun getUserId(): Flow<String> {
        return dataStore.data
            .catch { exception -> emit(emptyPreferences()) }
            .map { preferences ->
                preferences[KEYS.USER_ID] ?: ""
            }
    }

    override suspend fun saveUserId(userId: String) {
        dataStore.edit { preferences ->
            preferences[KEYS.USER_ID] = userId
        }
    }
}
