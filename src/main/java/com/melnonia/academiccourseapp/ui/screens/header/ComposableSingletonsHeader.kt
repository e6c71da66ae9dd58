package com.melnonia.academiccourseapp.ui.screens.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnonia.academiccourseapp.R

/**
 * Composable lambdas for the header.
 */
internal object ComposableSingletonsHeader {
    // App logo as a circular, cropped image with an empty click handler.
    val appLogo: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_app_logo),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(60.dp)
                .clickable { },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            colorFilter = null
        )
    }
}
