package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import androidx.datastore.preferences.core.MutablePreferences
import com.melnonia.academiccourseapp.nework.data.profiledata.useridnewlms.UserIds

internal class NewLmsUserIdEdit(
    private val model: HomeViewModel,
    private val responseData: UserIds?
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // Overwrites any stored id with a received one. A missing response or uid (a failed
        // request) leaves the stored id as it is.
        responseData?.data?.uid?.let { preferences[model.newLmsUserId] = it.toString() }
    }


}
