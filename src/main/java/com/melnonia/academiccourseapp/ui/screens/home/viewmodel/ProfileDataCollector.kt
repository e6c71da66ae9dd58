package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.profiledata.ProfileData
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileDataCollector(
    private val model: HomeViewModel
) : FlowCollector<NetworkResult<ProfileData>> {

    override suspend fun emit(value: NetworkResult<ProfileData>) {
        val data = value.data

        // Nulls concatenate as the text "null": first name "Ana" with a null last name gives "Ana
        // null", as does an empty list.
        val userName = data?.firstOrNull()?.firstName + " " + data?.firstOrNull()?.lastName

        // The profile is published before the name is saved.
        model._profileData.emit(data)
        model.saveUserName(userName)

    }

}
