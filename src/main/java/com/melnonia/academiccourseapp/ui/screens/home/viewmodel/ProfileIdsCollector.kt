/*
 * Handles each user-id network result: publishes it on the view model, writes it to the data
 * store, and then, if a uid is present, requests the profile and collects it with
 * UserDetailCollector.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import androidx.datastore.preferences.core.edit
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.profiledata.useridnewlms.UserIds
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

internal class ProfileIdsCollector(
    private val model: HomeViewModel
) : FlowCollector<NetworkResult<UserIds>> {
    override suspend fun emit(value: NetworkResult<UserIds>) {

        // A null data is still published; NewLmsUserIdEdit then keeps the stored uid.
        val userIds = value.data
        model._userIds.value = userIds
        // edit suspends until the write is done, so the stored ids are saved before the profile
        // request starts.
        model.dataStore.edit { preferences ->
            NewLmsUserIdEdit(model, userIds)(preferences)
        }

        // Without a uid (a failed request) no profile is requested
        val uid = userIds
            ?.data
            ?.uid ?: return

        val profileDataFlow = model.paymentUseCase.getProfileDataNew(uid.toString())
            .onCompletion { }
            .catch { emit(NetworkResult.Error(it.message)) }

        profileDataFlow.collect(UserDetailCollector(model))
    }
}
