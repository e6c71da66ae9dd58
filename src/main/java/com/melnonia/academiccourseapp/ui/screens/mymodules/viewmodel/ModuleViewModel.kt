/*
 * Keeps the state of a module screen in Compose state. On creation it collects the module use
 * case's flow and copies the current module and module map into module_state. searchModule fills a
 * separate search_state. Each collection keeps its Job, so calling it again cancels the earlier
 * collector first. fetchRedirectionUrl reads the stored user id, encrypts the course, module and
 * user ids, builds a URL from the results and opens it with an ACTION_VIEW intent.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melnonia.academiccourseapp.base.BaseViewModel
import com.melnonia.academiccourseapp.nework.data.encrypt.EncryptRequest
import com.melnonia.academiccourseapp.ui.screens.mymodules.usecase.ModuleState
import com.melnonia.academiccourseapp.usecase.CommonUseCase
import com.melnonia.academiccourseapp.usecase.ModuleUseCase
import com.melnonia.academiccourseapp.usecase.PaymentUseCase
import com.melnonia.academiccourseapp.usecase.RedirectionData
import com.melnonia.academiccourseapp.usecase.RedirectionType
import com.melnonia.academiccourseapp.usecase.RedirectionUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

@HiltViewModel
class ModuleViewModel @Inject constructor(
    private val moduleUseCase: ModuleUseCase,
    commonUseCase: CommonUseCase,
    var dataStore: DataStore<Preferences>,
    private val redirectionUseCase: RedirectionUseCase,
    private val paymentUseCase: PaymentUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(commonUseCase) {

    /**
     * Kept so that getModule can cancel the previous collection. Without it, repeated calls would
     * leave several collectors writing the same state.
     */
    private var getModuleJob : Job? = null
    private var getModuleSearchJob : Job? = null

    private val _module_state = mutableStateOf(ModuleState())
    val module_state : State<ModuleState> = _module_state


    /**
     * DataStore key used to read the user id. A missing entry becomes an empty string in
     * fetchRedirectionUrl.
     */
    val userIdes = stringPreferencesKey("userId")



    /**
     * Kept separate from module_state so that search results never replace the module data.
     */
    private val _search_state = mutableStateOf(ModuleState())
    val search_state : State<ModuleState> = _search_state


    private val _redirectionUrl = mutableStateOf("")
    val redirectionUrl: State<String> = _redirectionUrl

    init {
        getModule()

    }



    fun getModule(){
        getModuleJob?.cancel()
        getModuleJob = moduleUseCase
            .getModule()
            .onEach { moduleState->
                _module_state.value = module_state.value.copy(
                    currentModule = moduleState.currentModule,
                    moduleMap = moduleState.moduleMap
                )
            }
            .launchIn(viewModelScope)
    }

    fun searchModule(searchQuery : String){
        // Each new query cancels the previous search, so only the latest query's results reach
        // search_state.
        getModuleSearchJob?.cancel()
        getModuleSearchJob = moduleUseCase
            .searchModuleDbList(searchQuery)
            .onEach { modules->
               _search_state.value = search_state.value.copy(
                   moduleSearchList = modules
               )
            }
            .launchIn(viewModelScope)
    }

    fun fetchRedirectionUrl(type : RedirectionType,data: RedirectionData,context : Context){
        var url = ""
        viewModelScope.launch(Dispatchers.IO) {
            // first() takes a single preferences snapshot, so later changes to the stored id do
            // not affect this call.
            val userId = dataStore.data.map { pref->
                pref[userIdes] ?: ""
            }.first()
            val encryptedCourseId = paymentUseCase.doPostEncrypt(EncryptRequest(value = data.courseId))
            val encryptedModuleId = paymentUseCase.doPostEncrypt(EncryptRequest(value = data.moduleId))
            val encryptedUserId = paymentUseCase.doPostEncrypt(EncryptRequest(value = userId))
            // combine emits only after all three encryption flows have emitted. It then emits
            // again whenever any of them emits. The Triple is ordered user, course, module before
            // it is handed to redirectionUseCase.
            combine(encryptedCourseId,encryptedModuleId,encryptedUserId){ course,module,user ->
                Triple(user,course,module)
            }.catch {
                // Encryption failures are ignored; no redirection happens
            }.collect{ response ->
                url = redirectionUseCase(type,response)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Start the activity
                withContext(Dispatchers.Main) {
                    // The coroutine runs on the IO dispatcher, so starting the activity is moved
                    // to the main thread.
                    context.startActivity(intent)
                }

            }


        }

    }

}
