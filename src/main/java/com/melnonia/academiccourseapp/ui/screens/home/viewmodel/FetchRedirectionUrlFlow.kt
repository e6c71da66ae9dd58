/*
 * Adapts a Preferences flow into a String flow by collecting it through
 * FetchRedirectionUrlPrefsCollector, giving one string per snapshot.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchRedirectionUrlFlow(private val source: Flow<Preferences>, private val viewModel: HomeViewModel) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call collects the source again.
        source.collect(FetchRedirectionUrlPrefsCollector(collector, viewModel))
    }
}
