package com.melnonia.academiccourseapp.ui.nads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnonia.academiccourseapp.ui.screens.profile.ProfileViewModel
import com.melnonia.academiccourseapp.ui.theme.amaBackground
import com.melnonia.academiccourseapp.ui.theme.tabBackground

// Sign-out text button, followed by a progress indicator while the logout is running.
@Composable
fun TextoButton(viewModel: ProfileViewModel, customFontFamily: FontFamily) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Collected here so that each change to the flag recomposes this column, adding or
        // removing the indicator.
        val logooutDataStarted by viewModel.logooutDataStarted.collectAsState()
        TextButton(onClick = { viewModel.logout() }) {
            Text(
                text = "Sign Out",
                color = tabBackground,
                fontSize = 12.sp,
                fontWeight = FontWeight.W500,
                fontFamily = customFontFamily,
                letterSpacing = (-1).sp,
                lineHeight = 20.sp
            )
        }
        // Comparing with true means any value other than true hides the indicator, including null
        // if the flag allows it.
        if (logooutDataStarted == true) {
            // The Column stacks the indicator below the button, aligned to the start edge.
            CircularProgressIndicator(
                modifier = Modifier.padding(start = 5.dp),
                color = amaBackground
            )
        }
    }
}
