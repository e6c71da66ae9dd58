package com.melnonia.academiccourseapp.ui.screens.profile

import androidx.datastore.preferences.core.edit

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.profiledata.useridnewlms.UserIds

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class ProfileImageCollector(
    private val viewModel: ProfileViewModel,
    private val authToken: String
) : FlowCollector<NetworkResult<UserIds>> {
    override suspend fun emit(value: NetworkResult<UserIds>) {
        // User ids are published before the DataStore write and the image request run.
        viewModel._userIds.value = value.data
        // Without data or uid (a failed lookup) nothing is stored or requested.
        val uid = value.data?.data?.uid ?: return
        viewModel.dataStore.edit { preferences ->
            preferences[viewModel.newLmsUserId] ?: "$uid"
            // The stored user id is always overwritten with the latest one.
            preferences[viewModel.newLmsUserId] = "$uid"
        }
        // Runs only after edit has finished writing.
        viewModel.profileRepo.getProfileImageData(token = "Bearer $authToken", uid = "$uid")
            .onCompletion {

            }
            // TODO- Catch block for error handling of API.
            .catch {

            }
            .collect {
                viewModel._profileImage.value = it.data
            }
    }
}
