/*
 * Renders a login form whose email and password live in local Compose state and reacts to flags
 * that AuthViewModel exposes as state. Tapping Log In checks the fields in a fixed order and shows
 * a toast for the first one that fails. If all pass, it builds a LoginRequest and hands it to
 * loginWithToken. The result comes back through the loginDone, enrolledmsg and loginInvalid flags,
 * which the composable body checks on each composition to close the progress indicator, show a
 * message and reset the flag. A true loginDone also saves the credentials and navigates to the
 * dashboard, and a token is requested whenever the screen starts or resumes.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.LoginRequest
import com.melnonia.academiccourseapp.ui.nads.rememberLifecycleEvent
import com.melnonia.academiccourseapp.ui.nads.components.AuthButtons
import com.melnonia.academiccourseapp.ui.nads.components.CircularProgress
import com.melnonia.academiccourseapp.ui.nads.components.OutlineTexts
import com.melnonia.academiccourseapp.ui.screens.authscreens.AuthViewModel
import com.melnonia.academiccourseapp.ui.theme.amaBackground
import com.melnonia.academiccourseapp.ui.theme.amaTextColor
import com.melnonia.academiccourseapp.ui.theme.loginBackground

/**
 * Marked with the experimental Material 3 marker itself, so every caller must opt in to that API
 * too.
 */
@ExperimentalMaterial3Api
@Composable
fun LoginScreen(
    viewModels: AuthViewModel,
    navController: NavHostController,
    onNavigateToForgotPassword: () -> Unit,
    onNavigateToDashBoard: () -> Unit,
) {

    // Field text kept across recompositions; both values are cleared after a successful login,
    // just before navigating away.
    var userName by remember { mutableStateOf("") }
    var passWord by remember { mutableStateOf("") }
    val context = LocalContext.current

    val getToken by viewModels.getToken.collectAsState()

    //login
    val loginData = viewModels.loginData.collectAsState()
    val loginOn = viewModels.loginOn.collectAsState()
    // Holds the State object rather than its Boolean, so loginROn.value below always reads the
    // view model's current loginOn; the effect re-points it if collectAsState hands back a
    // different State.
    var loginROn by remember { mutableStateOf(loginOn) }

    LaunchedEffect(loginOn){
        loginROn = loginOn
    }

    // Built on every composition and used only by the Forgot Password text.
    val family = FontFamily(
        Font(
            R.font.interregular,
            weight = FontWeight.W400,
        )
    )

    val loginDone = viewModels.loginDone.collectAsState()
    val enrolledmsg = viewModels.enrolledmsg.collectAsState()
    val loginInvalid = viewModels.loginInvalid.collectAsState()

    // These checks run directly in the composition body, not in an effect, so whether their toasts
    // and calls repeat depends on the change* call moving the flag off its current value.
    if (loginDone.value == true) {
        viewModels.changeLoginDone()
        viewModels.saveUsernamePass(userName,passWord)
        viewModels.closeProgress(false)
        Toast.makeText(context,"Logged In Successfully",  Toast.LENGTH_LONG).show()
        viewModels.clearLoginDetails()
        userName = ""
        passWord = ""
        onNavigateToDashBoard()
    }

    // False is reported as a server error; a loginDone value that is neither true nor false skips
    // both branches.
    if(loginDone.value == false){
        viewModels.closeProgress(false)
        viewModels.changeLoginDone()
        Toast.makeText(context,"Server Error ",  Toast.LENGTH_LONG).show()
    }

    // The view model can report a user who is not enrolled; the progress indicator is closed and
    // the flag reset, but the typed credentials stay in the fields.
    if (enrolledmsg.value == true) {
        viewModels.closeProgress(false)
        viewModels.changeEnrolledmsg()
        Toast.makeText(context,"You are not enrolled. Please enroll to the course ",  Toast.LENGTH_LONG).show()
    }

    val event = rememberLifecycleEvent()

    // Keyed on the event, so each new lifecycle event restarts the effect; when ON_START and
    // ON_RESUME arrive as separate values, each one triggers its own token request.
    LaunchedEffect(key1 = event) {
        if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) {
            viewModels.requestToken()
        }
    }

    // Unlike a successful login, an invalid-credentials result leaves userName and passWord as
    // typed so the user can correct them.
    if (loginInvalid.value == true) {
        viewModels.changeLoginInvalid()
        viewModels.closeProgress(false)
        Toast.makeText(context,"Invalid Username Or Password",  Toast.LENGTH_LONG).show()
    }

    Box(
        contentAlignment = Alignment.Center
    ) {

        // Reads through the stored State, so the spinner follows loginOn without loginROn itself
        // being reassigned.
        if (loginROn.value) {
            CircularProgress()
        }

        Column(
            modifier = Modifier
                .background(loginBackground)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.height(90.dp))

            Image(
                painter = painterResource(id = R.drawable.ua_logo_replaced),
                contentDescription = "Examplecorp Logo",
                modifier = Modifier
                    .padding(start = 45.dp, top = 46.dp, end = 45.dp)
                    .height(133.dp)
                    .width(133.dp),
                contentScale = ContentScale.FillBounds
            )

            Spacer(modifier = Modifier.height(16.dp))

            OutlineTexts(
                value = userName,
                getText = {
                    userName = it
                },
                keyboardTypes = KeyboardType.Email,
                labels = "Enter Email Address",
                image = 0,
                visualTransformation = VisualTransformation.None,
            )

            Spacer(modifier = Modifier.height(16.dp))

            OutlineTexts(
                value = passWord,
                getText = {
                    passWord = it
                },
                keyboardTypes = KeyboardType.Password,
                labels = "Enter Password",
                image = R.drawable.basil_eye_closed_solid,
                visualTransformation = PasswordVisualTransformation(),
            )

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        end = 16.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Forgot Password?",
                    modifier = Modifier.clickable { onNavigateToForgotPassword() },
                    color = amaTextColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = family,
                    textAlign = TextAlign.Start,
                )
            }

            Spacer(modifier = Modifier.height(26.dp))

            // The trailing lambda runs on each tap; it reads the current userName and passWord
            // captured from the state above.
            AuthButtons(background = amaBackground,"Log In",14){

                val locale = Locale.current
                // Region code of the device's current locale, for example "US" for en-US, sent as
                // CountryName.
                val cc = locale.region

                // Only the first failing branch runs: userName "bob" with an empty password shows
                // "Password is Required", not the email message, because emptiness is checked
                // before format.
                when{
                    userName.isEmpty() -> {
                        Toast.makeText(context,"Email is Required",  Toast.LENGTH_LONG).show()
                    }
                    passWord.isEmpty() -> {
                        Toast.makeText(context,"Password is Required",  Toast.LENGTH_LONG).show()
                    }
                    !isValidEmail(userName) -> {
                        Toast.makeText(context,"Email is not Valid",  Toast.LENGTH_LONG).show()
                    }
                    // Empty passwords never reach this check, so it rejects only input containing
                    // a line break, which "." in the pattern does not match.
                    !isValidPassword(passWord) -> {
                        Toast.makeText(context,"Password is not Valid",  Toast.LENGTH_LONG).show()
                    }
                    else -> {
                        // Built only after every check above has passed, so username and password
                        // here are never empty.
                        val loginRequest = LoginRequest(
                            username = userName,
                            password = passWord,
                            IpAddress = "123",
                            IPCode = "123",
                            UTcOffset = "123",
                            DeviceName = "",
                            BrowserName = "",
                            OperatingSysterm = "ANDROID",
                            CountryName =  cc,
                            DeviceModel = "123",
                            Type = "INSERT",
                            LoginDetId = 0
                        )
                        // The outcome is not returned here; it is read back from the loginDone,
                        // enrolledmsg and loginInvalid flags checked above.
                        viewModels.loginWithToken(loginRequest)
                    }
                }
            }

            Spacer(modifier = Modifier.height(230.dp))
        }
    }
}

fun isValidEmail(email: String): Boolean {
    return email.matches("^[A-Za-z](.*)([@]{1})(.{1,})(\\.)(.{1,})".toRegex())
}

/**
 * True for any string of one or more characters with no line terminator; "abc" passes, while ""
 * and "a\nb" fail.
 */
fun isValidPassword(password: String): Boolean {
    return password.matches("^.{1,}$".toRegex())
}
