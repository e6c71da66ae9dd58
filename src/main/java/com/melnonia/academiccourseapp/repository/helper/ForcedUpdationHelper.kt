/*
 * Exposes the forced-update check as a cold flow: each collection calls the update API once
 * through safeApiCall and emits that single NetworkResult. The Singleton scope lets the injector
 * hand the same instance to every consumer of ForcedUpdationRepo.
 */
package com.melnonia.academiccourseapp.repository.helper

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.NetworkUtils
import com.melnonia.academiccourseapp.nework.data.forcedupdat.ForcedUpdationData
import com.melnonia.academiccourseapp.nework.domain.ForcedUpdationApi
import com.melnonia.academiccourseapp.repository.ForcedUpdationRepo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class ForcedUpdationHelper @Inject constructor(private val forcedapi : ForcedUpdationApi) : ForcedUpdationRepo {
    override fun forcedUpdation(): Flow<NetworkResult<ForcedUpdationData>> = flow {
        emit(NetworkUtils.safeApiCall { forcedapi.doforcedUpdation() })
    }
}
