/*
 * Renders a password-recovery screen that checks an email address locally and then asks
 * AuthViewModel to send a recovery request. The screen reads the view model's token and
 * forgotPassData flows as Compose state. The Submit handler arms two pending flags before it calls
 * forgotPassword. On a later recomposition, a result of "Success" or "fail" picks which toast to
 * show and disarms that flag. isValidEmail is the format check the handler uses, and
 * ShowToastOnEmailSent is a separate helper that shows a toast whenever its flag is true.
 */
package com.melnonia.academiccourseapp.ui.nads

import android.widget.Toast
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.ui.components.TextComp
import com.melnonia.academiccourseapp.ui.nads.components.AuthButtons
import com.melnonia.academiccourseapp.ui.nads.components.OutlineTexts
import com.melnonia.academiccourseapp.ui.screens.authscreens.AuthViewModel
import com.melnonia.academiccourseapp.ui.theme.amaBackground
import com.melnonia.academiccourseapp.ui.theme.amaBoldTextColor
import com.melnonia.academiccourseapp.ui.theme.loginBackground

@ExperimentalMaterial3Api
@Composable
fun ForgotPassword(
    authViewModel: AuthViewModel,
    onNavigateToSndScreen: () -> Unit) {
    val context = LocalContext.current
    val ama_font = FontFamily(Font(R.font.interregular, FontWeight.Bold))
    val email = remember { mutableStateOf("") }
    val getToken = authViewModel.getToken.collectAsState()
    val forgotPassData = authViewModel.forgotPassData.collectAsState()
    // Both flags are remembered across recompositions, so a result already left in forgotPassData
    // shows no toast until Submit arms the flags again.
    val successToastPending = remember { mutableStateOf(false) }
    val failToastPending = remember { mutableStateOf(false) }

    // Report the outcome of a submitted request once
    if (forgotPassData.value == "Success" && successToastPending.value) {
        successToastPending.value = false
        Toast.makeText(context, "Recovery Mail Have sent to your Mail Id", Toast.LENGTH_SHORT).show()
        authViewModel.changeForgotPassData()
    }
    else if(forgotPassData.value == "fail"&& failToastPending.value){
        failToastPending.value = false
        authViewModel.changeForgotPassData()
        Toast.makeText(context, "Email Not a User", Toast.LENGTH_SHORT).show()
    }

    Column(
        modifier = Modifier
            .background(loginBackground)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        Spacer(modifier = Modifier.height(200.dp))


        //title column
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            Text(
                text = "Forgot Your Password?",
                color = amaBoldTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = ama_font,
                textAlign = TextAlign.Start,


                )
            Spacer(modifier = Modifier.height(32.dp))


        }

        Spacer(modifier = Modifier.height(16.dp))




        //email label column
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {

            TextComp(labels = "Enter Email", textAlign = TextAlign.Start, fontSize = 12.sp, fontWeight = FontWeight.W600)
        }

        Spacer(modifier = Modifier.height(16.dp))
        // Each edit is written back into email, which the Submit handler below reads.
        OutlineTexts(
            value = email.value,
            getText = { email.value = it },
            keyboardTypes = KeyboardType.Email,
            labels = "email Id",
            image=0,
            VisualTransformation.None,


        )



        Spacer(modifier = Modifier.height(32.dp))


        AuthButtons(
            background = amaBackground,
            textValue = "Submit",
            size = 14,
        ) {

            // An empty field or a malformed address is rejected here without any call to the view
            // model. For example, "a@b" fails isValidEmail because no dot follows the @.
            if (email.value.length == 0) {
                Toast.makeText(
                    context,
                    "Email is Required",
                    Toast.LENGTH_LONG
                ).show()
            } else if (!isValidEmail(email.value)) {
                Toast.makeText(
                    context,
                    "Email is not Valid",
                    Toast.LENGTH_LONG
                ).show()
            }
            else {
                // Both flags are set because the outcome is not known yet, and whichever result
                // arrives clears only its own flag.
                successToastPending.value=true
                failToastPending.value=true
                // If getToken holds null, the safe call yields null and toString() turns it into
                // the text "null", which is passed as the token.
                authViewModel.forgotPassword(
                    getToken.value?.token.toString(),
                    email = email.value
                )

            }
        }


        }
    }






@ExperimentalMaterial3Api
@Preview
@Composable
fun ForgotPasswordPrev() {
}


@Composable
fun ShowToastOnEmailSent(emailSent: Boolean) {
    val toastShown = remember { mutableStateOf(false) }

    // The flag is set and cleared within the same composition, so a toast appears on every
    // composition in which emailSent is true, not only the first.
    if (emailSent) {
        toastShown.value = true
    }

    if (toastShown.value) {
        Toast.makeText(LocalContext.current, "Email sent successfully!", Toast.LENGTH_LONG).show()
        toastShown.value = false
    }
}


fun isValidEmail(email: String): Boolean {
    return """^[A-Za-z0-9](.*)([@]{1})(.{1,})(\.)(.{1,})""".toRegex().matches(email)
}
