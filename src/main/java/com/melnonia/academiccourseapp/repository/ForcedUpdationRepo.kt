/*
 * One argument-free call that reports forced-update data through a Flow of NetworkResult.
 */
package com.melnonia.academiccourseapp.repository

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.forcedupdat.ForcedUpdationData
import kotlinx.coroutines.flow.Flow

interface ForcedUpdationRepo {
    fun forcedUpdation(): Flow<NetworkResult<ForcedUpdationData>>
}
