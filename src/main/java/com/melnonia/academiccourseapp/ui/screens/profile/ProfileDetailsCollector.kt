/*
 * For each pair of auth token and login type, looks up the user id for that login type and hands
 * the result, or an error result, to a ProfileImageCollector that stores the id and loads the
 * profile image.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import com.melnonia.academiccourseapp.nework.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class ProfileDetailsCollector(
    private val viewModel: ProfileViewModel,
) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        // The first element is the token, the second the login type.
        val (authToken, loginType) = value
        // Each emitted pair starts its own lookup.
        viewModel.profileRepo.getUserId(loginType)
            .onCompletion {

            }
            // An error reaches ProfileImageCollector as an error result
            .catch {
                emit(NetworkResult.Error(it.message))
            }
            .collect(
                ProfileImageCollector(viewModel = viewModel, authToken = authToken)
            )
    }
}
