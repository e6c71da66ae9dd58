/*
 * Manages the profile screen's state for a logged-in user. It reads stored tokens and ids from a
 * Preferences DataStore and exposes results as read-only StateFlows, each backed by a mutable
 * flow. A missing stored value reads as "0", and "0" is treated as "not available", so it stops
 * profile requests. Profile and discussion requests pair a token with the user id and hand that
 * pair to collector classes that are given this view model. Logout tracks its progress through
 * started, success and close flags. Clearing the stored data raises the close flag, and
 * changeLogoutSuccess lowers it again.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnonia.academiccourseapp.db.AppDataBase
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutReq
import com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutRes
import com.melnonia.academiccourseapp.nework.data.discussion.discustokenreq.DiscussionTokenReq
import com.melnonia.academiccourseapp.nework.data.profiledata.ProfileData
import com.melnonia.academiccourseapp.nework.data.profiledata.additionaldata.AdditionalDocuments
import com.melnonia.academiccourseapp.nework.data.profiledata.education.EducationalDetails
import com.melnonia.academiccourseapp.nework.data.profiledata.profileimage.ProfileImageData
import com.melnonia.academiccourseapp.nework.data.profiledata.userdetails.UserDetail
import com.melnonia.academiccourseapp.nework.data.profiledata.useridnewlms.UserIds
import com.melnonia.academiccourseapp.nework.data.profiledata.workdetails.WorkDetails
import com.melnonia.academiccourseapp.repository.DiscussionWebinarRepo
import com.melnonia.academiccourseapp.repository.ProfileRepo
import com.melnonia.academiccourseapp.usecase.CommonUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    internal val profileRepo: ProfileRepo,
    var dataStore: DataStore<Preferences>,
    private val appDataBase: AppDataBase,
    private val discussionWebinarRepo: DiscussionWebinarRepo,
    private val commonUseCase: CommonUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Internal rather than private, so the collector classes in the module can write results into
     * it.
     */
    internal val _profileData: MutableStateFlow<ProfileData?> = MutableStateFlow(null)
    val profileData: StateFlow<ProfileData?> get() = _profileData

    internal val _profileImage: MutableStateFlow<ProfileImageData?> = MutableStateFlow(null)
    val profileImageData: StateFlow<ProfileImageData?> get() = _profileImage

    private val _additionalDocs: MutableStateFlow<AdditionalDocuments?> = MutableStateFlow(null)
    val additionalDocuments: StateFlow<AdditionalDocuments?> get() = _additionalDocs

    internal val _userIds: MutableStateFlow<UserIds?> = MutableStateFlow(null)
    val userIds: StateFlow<UserIds?> get() = _userIds

    private val _educationDetail: MutableStateFlow<EducationalDetails?> = MutableStateFlow(null)
    val educationalDetails: StateFlow<EducationalDetails?> get() = _educationDetail

    private val _workDetails: MutableStateFlow<WorkDetails?> = MutableStateFlow(null)
    val workDetails: StateFlow<WorkDetails?> get() = _workDetails

    private val _userDetail: MutableStateFlow<UserDetail?> = MutableStateFlow(null)
    val userDetail: StateFlow<UserDetail?> get() = _userDetail

    /**
     * Guards getProfileDatas so the profile request is made at most once. It is set only when a
     * real token and user id were read, or when changeProfileDataCalled is called.
     */
    private val _profileDataCalled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val profileDataCalled: StateFlow<Boolean> get() = _profileDataCalled

    /**
     * Holds the login id that logout sends.
     */
    val loginDetId = stringPreferencesKey("loginDetId")
    internal val _logoutData: MutableStateFlow<LogoutRes?> = MutableStateFlow(null)
    val logoutData: StateFlow<LogoutRes?> get() = _logoutData
    internal val _logoutDataStarted = MutableStateFlow(false)
    val logoutDataStarted: StateFlow<Boolean> get() = _logoutDataStarted
    /**
     * Starts as false, but changeLogoutSuccess sets it to null. Observers therefore see three
     * states: false, true and null.
     */
    internal val _logoutDataSuccess = MutableStateFlow<Boolean?>(false)
    val logoutDataSuccess: StateFlow<Boolean?> get() = _logoutDataSuccess
    /**
     * Becomes true only after both the table wipe and the key removal in clearDataStore have
     * finished.
     */
    private val _nowclose = MutableStateFlow<Boolean>(false)
    val nowclose: StateFlow<Boolean> get() = _nowclose
    private val _sessionexpire = MutableStateFlow<Boolean>(false)
    val sessionexpire: StateFlow<Boolean> get() = _sessionexpire

    val logoutDetIdFlow: Flow<String> = dataStore.data.map { prefs ->
        prefs[loginDetId] ?: "0"
    }

    /**
     * Clears the local database and the stored tokens and login values, then signals that the screen can close.
     */
    fun clearDataStore() {

        val authToken = stringPreferencesKey("authToken")
        val discussionToken = stringPreferencesKey("discussionToken")
        val loginUsername = stringPreferencesKey("loginUsername")
        val loginPassword = stringPreferencesKey("loginPassword")

        viewModelScope.launch {
            // The tables are cleared before the keys are removed. As a result, nowclose is raised
            // only after both steps are done.
            appDataBase.clearAllTables()
            dataStore.edit {
                it.remove(authToken)
                it.remove(discussionToken)
                it.remove(loginUsername)
                it.remove(loginPassword)
            }
            _nowclose.value = true
        }
    }

    /**
     * Resets the logout result and the close signal so the next logout starts from a clean state.
     * logoutDataStarted is reset separately through logoutStarted.
     */
    fun changeLogoutSuccess() {
        _logoutDataSuccess.value = null
        _logoutData.value = null
        _nowclose.value = false
    }

    fun logout() {
        // Set before the coroutine starts, so the UI can show progress even while the DataStore
        // read is still pending.
        _logoutDataStarted.value = true
        viewModelScope.launch {
            // A missing loginDetId becomes "0" and is sent as 0, as is a stored value that is not
            // an integer.
            val logoutReq =
                LogoutReq("LOGOUT", dataStore.data.map { preferences ->
                    preferences[loginDetId] ?: "0"
                }.first().toIntOrNull() ?: 0)
            // A successful response is handled by LogoutResultCollector. On failure, only the
            // catch block below changes the flags.
            profileRepo.logout(logoutReq)
                .onCompletion {
                }
                .catch { error ->
                    error.printStackTrace()
                    // The logout failed: not successful, and no longer under way
                    _logoutDataSuccess.value = false
                    _logoutDataStarted.value = false
                }
                .collect(LogoutResultCollector(this@ProfileViewModel))
        }
    }

    val authToken = stringPreferencesKey("authToken")
    private val getToken: Flow<String> = dataStore.data.map { preferences ->
        preferences[authToken] ?: "0"
    }

    /**
     * Renames the JVM getter of this key. Otherwise it would be getDiscussionToken(), which would
     * clash with the no-argument function getDiscussionToken() declared below.
     */
    @get:JvmName("getDiscussionTokenKey")
    val discussionToken = stringPreferencesKey("discussionToken")
    private val getDiscussionToken: Flow<String> = dataStore.data.map { preferences ->
        preferences[discussionToken] ?: "0"
    }

    /**
     * Read by getDiscussionToken to build the discussion token request.
     */
    val encrypteduserId = stringPreferencesKey("encrypteduserId")
    val userId = stringPreferencesKey("userId")
    val newLmsUserId = stringPreferencesKey("newlmsuserId")

    /**
     * This reads the newlmsuserId key, not encrypteduserId.
     */
    val encryptedUserIdFlow: Flow<String> = dataStore.data.map { preferences ->
        preferences[newLmsUserId] ?: "0"
    }

    private val getUid: Flow<String> = dataStore.data.map { prefs ->
        prefs[userId] ?: "0"
    }

    /**
     * Each source is cut to its first value, so combine emits exactly one pair and then completes.
     * Example: with discussionToken "t1" and userId "42" stored, the only emission is ("t1",
     * "42").
     */
    val combinedFlow = combine(getDiscussionToken.take(1), getUid.take(1)) { token, uid ->
        Pair(token, uid)
    }

    /**
     * Same as combinedFlow, but it pairs the auth token, not the discussion token, with the user
     * id.
     */
    val combinedFlowForProfile = combine(getToken.take(1), getUid.take(1)) { token, uid ->
        Pair(token, uid)
    }


    /**
     * Each call collects a single pair from the stored values. Example: token "abc" with uid "0"
     * does nothing and leaves the flag false, so a later call can try again. Token "abc" with uid
     * "42" sets the flag and starts the request once.
     */
    fun getProfileDatas() {
        viewModelScope.launch(Dispatchers.IO) {
            combinedFlowForProfile.collect { pair ->
                val (token, uid) = pair

                // The flag is checked and then set in separate steps.
                if (token != "0" && uid != "0" && !_profileDataCalled.value) {
                    _profileDataCalled.value = true
                    // The collector is started in a separate coroutine on viewModelScope's own
                    // dispatcher, not on the IO dispatcher used for the read.
                    viewModelScope.launch {
                        ProfileDatasCollector(this@ProfileViewModel).emit(pair)
                    }
                }
            }
        }
    }

    /**
     * Lowers the started flag once the UI has reacted to it.
     */
    fun logoutStarted() {
        _logoutDataStarted.value = false
    }

    /**
     * Marks the profile as already requested, which makes later getProfileDatas calls do nothing.
     */
    fun changeProfileDataCalled() {
        _profileDataCalled.value = true
    }

    /**
     * Uses the discussion token and user id from the DataStore. The pair is sent every time both
     * are present, because unlike getProfileDatas there is no once-only flag.
     */
    fun getProfileDetails(token: String) {
        viewModelScope.launch {

            combinedFlow.collect { pair ->
                val (token, uid) = pair

                if (token != "0" && uid != "0") {
                    ProfileDetailsCollector(this@ProfileViewModel).emit(pair)
                }
            }

        }
    }

    fun getDiscussionToken() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // A missing encrypteduserId is sent as "0", together with false as the second
                // request field.
                val discussionTokenReq =
                    DiscussionTokenReq(dataStore.data.map { preferences ->
                        preferences[encrypteduserId] ?: "0"
                    }.first(), false)
                // The response is handled by DiscussionTokenCollector, which is given this view
                // model.
                discussionWebinarRepo.getDiscussionToken(discussionTokenReq)
                    .collect(DiscussionTokenCollector(this@ProfileViewModel))
            }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
        }
    }
}
