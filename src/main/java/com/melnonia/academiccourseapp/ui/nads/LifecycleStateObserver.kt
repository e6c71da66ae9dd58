package com.melnonia.academiccourseapp.ui.nads

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class LifecycleStateObserver(
    private val state: MutableState<Lifecycle.Event>,
) :
    LifecycleEventObserver {
    override fun onStateChanged(
        lifecycleOwner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // Keeps only the latest event; earlier ones are overwritten, so readers may miss
        // intermediate events.
        state.value = event
    }
}
