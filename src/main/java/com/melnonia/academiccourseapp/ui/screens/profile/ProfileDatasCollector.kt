/*
 * For each pair received, fetches profile data from the model's repository using the pair's first
 * and second values. It then pushes the result's data into the model's profile data flow.
 */
package com.melnonia.academiccourseapp.ui.screens.profile

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.profiledata.ProfileData

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.take

internal class ProfileDatasCollector(
    private val model: ProfileViewModel
) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        // take(1) stops the repository flow after its first result, so each pair yields at most
        // one push.
        model.profileRepo.getProfileData(value.component1(), value.component2()).take(1)
            .onCompletion {
            }
            // Errors reach the collector below as an error result
            .catch {
                emit(NetworkResult.Error(it.message))
            }
            .collect(object : FlowCollector<NetworkResult<ProfileData>> {
                // catch sits upstream of this collector, so an exception thrown here propagates to
                // the caller of emit.
                override suspend fun emit(value: NetworkResult<ProfileData>) {
                    model._profileData.emit(value.data)
                }
            })
    }
}
