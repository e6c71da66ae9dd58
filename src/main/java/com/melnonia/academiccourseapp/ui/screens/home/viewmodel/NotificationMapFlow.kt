/*
 * Each collect call starts a fresh collection of the wrapped preferences flow and hands every
 * preferences value to a new GetNotificationPrefsCollector that holds the downstream collector and
 * model.
 */
package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts the preferences upstream into Flow<String?>; GetNotificationPrefsCollector does the
 * conversion and receives the model.
 */
internal class NotificationMapFlow(
    private val flow: Flow<Preferences>,
    private val model: HomeViewModel
) : Flow<String?> {

    /**
     * Suspends until the preferences flow completes; nothing here catches its errors, so they
     * reach the caller.
     */
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String?>) =
        flow.collect(
            GetNotificationPrefsCollector(
                collector = collector,
                viewModel = model
            )
        )
}
