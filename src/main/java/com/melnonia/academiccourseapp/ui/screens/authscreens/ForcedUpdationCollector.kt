/*
 * Takes each forced-update result, publishes its payload to the view model, and sets the
 * forced-update flag by comparing the build's version code with the server's minimum supported
 * version.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import com.melnonia.academiccourseapp.BuildConfig
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.forcedupdat.ForcedUpdationData
import kotlinx.coroutines.flow.FlowCollector

internal class ForcedUpdationCollector(private val model: AuthViewModel) :
    FlowCollector<NetworkResult<ForcedUpdationData>> {

    override suspend fun emit(value: NetworkResult<ForcedUpdationData>) {
        val data = value.data
        // Read as a double, then truncated, so 12.0 or 12.7 both give 12.
        val minSupportVersion = data?.data?.min_support_version?.toDouble()?.toInt()
        // A result without data sets the payload to null.
        model._forcedUpdationData.value = data
        // Without a minimum version the flag keeps its previous value.
        if (minSupportVersion != null) {
            // An update is forced when the installed version (8) is below the minimum supported one.
            if (BuildConfig.VERSION_CODE >= minSupportVersion) {
                model._forcedUpdationResp.value = false
            } else {
                model._forcedUpdationResp.value = true
            }
        }
    }
}
