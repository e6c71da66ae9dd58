/*
 * Holds one shared composable lambda that draws the localized go-to-module label as centered,
 * white, 14sp text in a RowScope slot.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.melnonia.academiccourseapp.R

/**
 * This file is used to hold composable singletons for MyModuleScreen.
 */

@Suppress("ClassName")
internal object ComposableSingletonsMyModuleScreen {
    /**
     * As an object property this lambda is created once and reused by every caller; its RowScope
     * receiver restricts calls to places that provide one.
     */
    val goToModuleLabel: @Composable RowScope.() -> Unit = {
        val goToModuleText = stringResource(R.string.go_to_module)
        Text(
            text = goToModuleText,
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}
