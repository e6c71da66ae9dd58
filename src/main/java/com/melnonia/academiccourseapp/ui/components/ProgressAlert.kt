/*
 * Shows a "Please wait..." spinner dialog while showDialog is true and ties a back-press callback
 * to the same flag. A remembered OnBackPressedCallback is added to the activity's back dispatcher
 * by a DisposableEffect keyed on showDialog. On each change of the flag, onDispose removes the old
 * registration, and the callback is added again with isEnabled set to the new value.
 */
package com.melnonia.academiccourseapp.ui.components

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ProgressDialog(showDialog: Boolean, ) {
    // Back press callback that disables itself when triggered; one per dialog, registered with the
    // activity's back dispatcher below
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // remember without keys keeps one callback instance across recompositions, so the effect
    // re-adds the same object rather than stacking new ones.
    val backHandler = remember { object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
        }
    } }

    // Keyed on showDialog, so isEnabled follows it.
    DisposableEffect(key1 = showDialog) {
        // Enabled state is set before adding, so the callback enters the dispatcher already
        // matching the current flag.
        backHandler.isEnabled = showDialog
        dispatcher?.addCallback(backHandler)
        onDispose {
            // Remove the callback when the effect leaves the composition
            backHandler.remove()
        }
    }

    // The full-screen centred column is composed even when the dialog is hidden, and is then
    // empty.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showDialog){
            // This lambda runs inside the showDialog branch and reads that same true value, so its
            // body never acts; outside taps and back on the dialog do not close it, and it
            // disappears only when the caller passes false.
            AlertDialog(
                onDismissRequest = {
                    if (!showDialog) {
                        backHandler.isEnabled = false
                    }
                },
                modifier = Modifier.padding(8.dp).fillMaxWidth(),
                confirmButton = {

                },
                title = {
                    CircularProgressIndicator()
                },
                text = {
                    androidx.compose.material3.Text(
                        text = "Please wait...",
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = FontFamily.Default,
                            textAlign = TextAlign.Center,
                            color = Color.Black,
                        )
                    )
                },
                shape = RoundedCornerShape(8.dp),
                containerColor = Color.Transparent,
            )
        }
    }

}
