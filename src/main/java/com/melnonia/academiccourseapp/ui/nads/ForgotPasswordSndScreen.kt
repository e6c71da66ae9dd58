/*
 * Draws a password-reset step: a heading, two masked fields for a new password and its
 * confirmation, and a Confirm button, stacked from the top on the login background. Each field's
 * text lives in its own remembered state. OutlineTexts reads that state through value and writes
 * it back through getText, so each keystroke recomposes the screen with the new string.
 */
package com.melnonia.academiccourseapp.ui.nads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnonia.academiccourseapp.ui.nads.components.AuthButtons
import com.melnonia.academiccourseapp.ui.nads.components.OutlineTexts
import com.melnonia.academiccourseapp.ui.theme.AmaBackground
import com.melnonia.academiccourseapp.ui.theme.LoginBackground

/**
 * The caller's modifier reaches only the outer column. Callers must opt in to the experimental
 * Material 3 API because of this annotation.
 */
@ExperimentalMaterial3Api
@Composable
fun ForgotPasswordSndScreen(
    modifier: Modifier = Modifier
){
    // Both fields start empty. Plain remember keeps the text across recompositions but not when
    // the composable leaves the composition.
    var password1 by remember {mutableStateOf("")}
    var password2 by remember {mutableStateOf("")}

    // The caller's modifier comes first, then the background and full-size fill are added to it.
    Column(modifier = modifier
        .background(LoginBackground)
        .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed 200 dp gap pushes the form well below the top edge.
        Spacer(modifier = Modifier.height(200.dp))

        // This full-width inner column with 16 dp side padding lets the labels sit at the start
        // edge, while the outer column centres its other children.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("Forgot Your Password?",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(32.dp))

            Text("New Password",
                textAlign = TextAlign.Start,
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        // PasswordVisualTransformation masks only what is displayed; password1 still holds the
        // typed characters.
        OutlineTexts(
            value = password1,
            getText = {password1 = it},
            keyboardTypes = KeyboardType.Password,
            labels = "Enter New Password",
            image = 0,
            visualTransformation = PasswordVisualTransformation()
        )

        Spacer(modifier =Modifier.height(16.dp))

        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("Confirm Password",
                textAlign = TextAlign.Start,
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        // This field mirrors the first one but writes into password2, so the two entries stay
        // independent.
        OutlineTexts(
            value = password2,
            getText = {password2 = it},
            keyboardTypes = KeyboardType.Password,
            labels = "Confirm Password",
            image = 0,
            visualTransformation = PasswordVisualTransformation()
        )

        Spacer(modifier = Modifier.height(32.dp))
        // Only the colour, text and size are passed here.
        AuthButtons(
            background = AmaBackground,
            textValue = "Confirm",
            size = 14
        )
    }
}

/**
 * Renders the screen with its default modifier. It needs the same opt-in as the screen it calls.
 */
@ExperimentalMaterial3Api
@Preview(showBackground = true)
@Composable
fun ForgotPasswordScndScreenPreview(){
    ForgotPasswordSndScreen(
    )
}
