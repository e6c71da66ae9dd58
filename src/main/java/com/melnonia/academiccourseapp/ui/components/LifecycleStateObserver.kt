/*
 * Forwards lifecycle events to six callbacks. Each callback is held in a Compose State and read
 * only when its event arrives.
 */
package com.melnonia.academiccourseapp.ui.components

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleStateObserver(
    private val currentOnCreate: State<() -> Unit>,
    private val currentOnStart: State<() -> Unit>,
    private val currentOnResume: State<() -> Unit>,
    private val currentOnPause: State<() -> Unit>,
    private val currentOnStop: State<() -> Unit>,
    private val currentOnDestroy: State<() -> Unit>,
) : LifecycleEventObserver {
    /**
     * Reading value at dispatch time runs the latest lambda stored in each State. The observer
     * itself never has to be re-registered when the callbacks change.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_ANY is the one event without a callback, so the else branch ignores it.
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                currentOnCreate.value.invoke()
            }
            Lifecycle.Event.ON_START -> {
                currentOnStart.value.invoke()
            }
            Lifecycle.Event.ON_RESUME -> {
                currentOnResume.value.invoke()
            }
            Lifecycle.Event.ON_PAUSE -> {
                currentOnPause.value.invoke()
            }
            Lifecycle.Event.ON_STOP -> {
                currentOnStop.value.invoke()
            }
            Lifecycle.Event.ON_DESTROY -> {
                currentOnDestroy.value.invoke()
            }
            else -> { }
        }
    }
}
