/*
 * Handles each token response by first emitting its data, which may be null, through the view
 * model and then saving the token into the view model's preference store.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.datastore.preferences.core.edit

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.token.GetToken

import kotlinx.coroutines.flow.FlowCollector

class RequestTokenCollector (
    private val viewModel: AuthViewModel
):FlowCollector<NetworkResult<GetToken>>{
    override suspend fun emit(value: NetworkResult<GetToken>) {
        val responseData = value.data
        viewModel._getToken.emit(responseData)
        // DataStore's edit applies the editor's changes as one transaction, and a new editor is
        // built for each response so that it writes that response's token.
        viewModel.dataStore.edit { preferences ->
            RequestTokenStoreEditor(
                viewModel = viewModel,
                responseData = responseData
            )(preferences)
        }
    }
}
