/*
 * Removes the given observer from the owner's lifecycle when a Compose disposable effect returns
 * this object and later disposes it, so no further lifecycle events reach that observer.
 */
package com.melnonia.academiccourseapp.ui.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverRemover(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
