/*
 * Saves the token from a token response under the view model's auth token key, with the Bearer
 * scheme placed in front of it.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.datastore.preferences.core.MutablePreferences

import com.melnonia.academiccourseapp.nework.data.authentication.token.GetToken

class RequestTokenStoreEditor (
    private val viewModel: AuthViewModel,
    private val responseData: GetToken?
){
    suspend operator fun invoke(preferences: MutablePreferences) {
        // A token abc is stored as the string "Bearer abc".
        preferences[viewModel.authToken] = "Bearer ${responseData?.token}"
    }
}
