package com.melnonia.academiccourseapp.ui.screens.home.viewmodel

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts an untyped upstream into Flow<String>; NotificationMapCollector does the conversion and
 * receives the model.
 */
internal class NotificationMapFlow(
    private val flow: Flow<Any?>,
    private val model: HomeViewModel
) : Flow<String> {

    /**
     * Cold flow: each collect call collects the upstream again.
     */
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String>) =
        flow.collect(
            NotificationMapCollector(
                collector = collector,
                model = model
            )
        )
}
