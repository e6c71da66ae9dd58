package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.profiledata.useridnewlms.UserIds
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

internal class ProfileIdsCollector(
    private val model: HomeViewModel
) : FlowCollector<NetworkResult<UserIds>> {
    override suspend fun emit(value: NetworkResult<UserIds>) {
        Gson()

        // A null data is still published and saved; NewLmsUserIdEdit writes its uid as the text
        // "null".
        val userIds = value.data
        model._userIds.value = userIds
        // The edit suspends until the write completes, so the ids are stored before the profile
        // request starts.
        model.dataStore.edit { preferences ->
            NewLmsUserIdEdit(model, userIds)(preferences)
        }

        val uid = userIds
            ?.data
            ?.uid

        // A missing uid is passed on as the text "null"
        val profileDataFlow = model.paymentUseCase.getProfileDataNew(uid.toString())
            .onCompletion { }
            .catch { }

        // Suspends until the profile flow ends, so this emit returns only afterwards.
        profileDataFlow.collect(UserDetailCollector(model))
    }
}
