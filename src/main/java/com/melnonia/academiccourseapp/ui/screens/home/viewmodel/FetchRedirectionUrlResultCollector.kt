/*
 * Maps each triple of network results to a URL through viewModel.redirectionUseCase for the given
 * RedirectionType, then opens that URL with an ACTION_VIEW intent from the supplied context.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.usecase.RedirectionType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class FetchRedirectionUrlResultCollector(
    private val url: Ref.ObjectRef<String?>,
    private val viewModel: HomeViewModel,
    private val type: RedirectionType,
    private val context: Context
) : FlowCollector<Triple<NetworkResult<String>, NetworkResult<String>, NetworkResult<String>>> {
    override suspend fun emit(value: Triple<NetworkResult<String>, NetworkResult<String>, NetworkResult<String>>) {
        // The URL is written through the shared reference, so whoever holds url sees the latest
        // value.
        url.element = viewModel.redirectionUseCase(
            type,
            value
        )
        // Switches to the main dispatcher before starting the activity.
        withContext(Dispatchers.Main) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.element))
            context.startActivity(intent)
        }
    }
}
