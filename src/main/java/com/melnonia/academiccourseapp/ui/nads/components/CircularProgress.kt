/*
 * Shows an indeterminate spinning progress indicator in the AmaBackground colour.
 */
package com.melnonia.academiccourseapp.ui.nads.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

import com.melnonia.academiccourseapp.ui.theme.AmaBackground

@Composable
fun CircularProgress() {
    // zIndex 1 places it above siblings that keep the default zIndex in the same parent.
    CircularProgressIndicator(
        modifier =Modifier.zIndex(1f) , color = AmaBackground
    )
}
