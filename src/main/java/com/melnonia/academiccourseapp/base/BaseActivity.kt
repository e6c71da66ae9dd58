/*
 * Subclasses supply the screen and their observers. Both run again on every creation, including
 * re-creation after a configuration change, with the content always set before setUpObserver is
 * called.
 */
package com.melnonia.academiccourseapp.base

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

/** An activity whose screen is the composable BuildContent; setUpObserver runs once it is set. */
abstract class BaseActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { BuildContent() }
        setUpObserver()
    }

    abstract fun setUpObserver()

    @Composable
    abstract fun BuildContent()
}
