/*
 * Turns an owner's lifecycle events into Compose state: a private observer writes each event into
 * a remembered MutableState, registered and removed by a DisposableEffect.
 */
package com.melnonia.academiccourseapp.ui.nads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner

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
        state.value = event
    }
}

/** The latest lifecycle event of the owner, e.g. the screen's; ON_ANY until the first one arrives. */
@Composable
fun rememberLifecycleEvent(lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current): Lifecycle.Event {
    // Remembered so the last event survives recomposition instead of resetting to ON_ANY.
    val state = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    // Keyed on the owner: a new owner removes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleStateObserver(state)
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }
    // Reading value here makes the caller recompose on every event.
    return state.value
}
