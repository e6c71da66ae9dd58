package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import androidx.datastore.preferences.core.MutablePreferences
import com.melnonia.academiccourseapp.nework.data.profiledata.useridnewlms.UserIds

internal class NewLmsUserIdEdit(
    private val model: HomeViewModel,
    private val responseData: UserIds?
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        val myUserId = preferences[model.newLmsUserId]

        if (myUserId == null) {
            responseData?.data?.uid.toString()
        }

        // Overwrites any stored id every time. A missing response or uid is stored as the text
        // "null".
        preferences[model.newLmsUserId] = responseData?.data?.uid.toString()
    }


}
