/*
 * Exposes the stored user name, auth token and user id from CommonUseCase as observable state and
 * writes new values back through it. Three reads become StateFlows in viewModelScope, token and id
 * are also paired, and database rows become LiveData. Saves run as viewModelScope coroutines,
 * which are cancelled when the ViewModel is cleared.
 */
package com.melnonia.academiccourseapp.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.melnonia.academiccourseapp.db.entity.SampleEntity
import com.melnonia.academiccourseapp.usecase.CommonUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

open class BaseViewModel @Inject constructor(private val commonUseCase: CommonUseCase) : ViewModel() {

    /**
     * Empty names are dropped, so readers keep the last non-empty name; WhileSubscribed(0) stops
     * collecting as soon as the last collector leaves.
     */
    val userName: StateFlow<String> = commonUseCase.userName()
        .filter { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), "")

    /**
     * Readers see "empty" until a non-empty token arrives.
     */
    val authToken: StateFlow<String> = commonUseCase.getAuthToken()
        .filter { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), "empty")

    val userId: StateFlow<String> = commonUseCase.getUserId()
        .filter { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), "0")

    /**
     * Emits once both flows have emitted, then on each change of either; empty values pass through
     * here.
     */
    val combineTokenUserIdFlow: Flow<Pair<String, String>> =
        combine(commonUseCase.getAuthToken(),commonUseCase.getUserId()){
            authToken, userId -> authToken to userId
        }

    fun saveUserName(userName: String) {
        viewModelScope.launch {
            commonUseCase.saveUserName(userName)
        }
    }

    val userIdFlow: Flow<String> = commonUseCase.getUserId()

    fun saveUserId(userId: String) {
        viewModelScope.launch {
            commonUseCase.saveUserId(userId)
        }
    }

    fun saveAuthToken(token: String){
        viewModelScope.launch {
            commonUseCase.saveAuthToken(token)
        }
    }

    // Should send the same response as Use Case
    val sampleResponse: LiveData<List<SampleEntity>> = commonUseCase.getDbData()
        .map {
            // Lists pass unchanged; if the database flow throws, the empty catch ends the stream
            // quietly.
            it
        }
        .onStart { }
        .onCompletion { }
        .catch { }
        .asLiveData()
}
