/*
 * Detaches a lifecycle observer from its owner when the Compose effect that registered it is
 * disposed, so observers don't outlive the composable.
 */
package com.melnonia.academiccourseapp.ui.nads

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
