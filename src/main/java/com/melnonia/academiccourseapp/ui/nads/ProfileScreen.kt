/*
 * Renders a user profile screen from the state flows of ProfileViewModel and drives the sign-out
 * flow. On first composition it asks the model for profile details and profile data, and it shows
 * a centered spinner until both the profile list and the profile image data are non-null. Once
 * both are loaded, a scrollable column shows a white card with the email, name, ID, location,
 * designation and three expandable sections, then the circular avatar, then the sign-out button.
 * Logout runs through the model: SignOutButton calls logout, one effect clears the data store once
 * success and logout data are both present, and another resets the model flags and fires one of
 * two navigation callbacks when nowclose turns true. The private helpers at the end each read or
 * write one MutableState cell.
 */
package com.melnonia.academiccourseapp.ui.nads

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberImagePainter
import coil.transform.CircleCropTransformation
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.ui.screens.profile.ProfileViewModel
import com.melnonia.academiccourseapp.ui.theme.amaBoldTextColor
import com.melnonia.academiccourseapp.ui.theme.loginBackground
import com.melnonia.academiccourseapp.ui.theme.tabBackground
import androidx.compose.material3.TextButton
import com.melnonia.academiccourseapp.ui.theme.amaBackground
import androidx.compose.runtime.MutableState

/**
 * The model defaults to the Hilt-provided instance, so tests or previews can pass their own. The
 * two callbacks are navigation hooks, and only one of them fires per logout, depending on
 * sessionexpire.
 */
@Composable
fun ProfileScreen(
    model: ProfileViewModel = hiltViewModel(),
    onSessionLogout:()->Unit,
    onLogout:()->Unit
    ) {

    // Each flag is passed to its section as a plain Boolean, so the section receives the value the
    // flag holds at this composition.
    var educationExpanded by remember { mutableStateOf(false) }
    var workExpanded by remember { mutableStateOf(false) }
    var docsExpanded by remember { mutableStateOf(false) }
    // Remembered so the scroll position survives recompositions caused by the many collected
    // flows.
    val scrollState = rememberScrollState()
    val ctx = LocalContext.current

    // Every read below uses element 0, so the loaded branch needs a non-empty list; an empty list
    // throws IndexOutOfBoundsException at the first index.
    val profileData = model.profileData.collectAsState().value
    val profileDataCalled = model.profileDataCalled.collectAsState()
    // The font family is rebuilt on each composition and is used for every text here, including
    // the one passed to SignOutButton.
    val loginFont = FontFamily(
        Font(R.font.interregular)
    )
    // These remembered defaults are overwritten by the collected flow values on every composition,
    // so the initial false only matters in name; null can also reach logoutSuccess, whose flow is
    // Boolean?.
    var logoutSuccess: Boolean? by remember { mutableStateOf<Boolean?>(false) }
    var logoutHit: Boolean? by remember { mutableStateOf<Boolean?>(false) }
    val logoutData = model.logoutData.collectAsState()
    logoutSuccess = model.logoutDataSuccess.collectAsState().value
    logoutHit = model.logoutDataStarted.collectAsState().value
    // nowclose triggers the navigation effect, and sessionexpire chooses which callback that
    // effect calls.
    val logoutNowClose = model.nowclose.collectAsState()
    val sessionExpire = model.sessionexpire.collectAsState()
    val userDetail = model.userDetail.collectAsState()
    val educationalDetail = model.educationalDetails.collectAsState()
    val workDetail = model.workDetails.collectAsState()
    val docDetail = model.additionalDocuments.collectAsState()
    // Used twice: as half of the loading gate and as the source of the avatar URL.
    val profileImageData = model.profileImageData.collectAsState()

    // Keyed on nowclose, so the two model calls and the navigation callback run once each time
    // it turns true, not on every recomposition. The two model calls always run before either
    // callback fires.
    LaunchedEffect(logoutNowClose.value) {
        if (logoutNowClose.value == true){
            model.changeLogoutSuccess()
            model.logoutStarted()
            // sessionexpire is read when the effect runs. A value of true calls onSessionLogout,
            // while false or null both fall through to onLogout.
            if(sessionExpire.value == true) {
                onSessionLogout()
            }else{
                onLogout()
            }
        }
    }
    // Both conditions are needed: a true success flag alone does not clear the data store until
    // logoutData also holds a value. Keyed on both, this effect runs once, not per recomposition,
    // while the condition holds.
    LaunchedEffect(logoutSuccess, logoutData.value) {
        if(logoutSuccess == true && logoutData.value!=null){
            model.clearDataStore()
        }
    }
    // The constant key makes this run once when the screen enters composition, not on
    // recomposition. getProfileDetails is called with an empty string and is always started before
    // getProfileDatas.
    LaunchedEffect(true) {
        model.getProfileDetails("")
        model.getProfileDatas()
    }

    // Both values must be non-null. For example, if the profile list has arrived but the image
    // data is still null, the spinner branch at the end stays on screen.
    if (profileData != null && profileImageData.value!=null) {
        Column(
            modifier = Modifier.fillMaxSize()
                .background(loginBackground)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Box(
                modifier = Modifier.fillMaxWidth(),

                ) {
                // The 90dp top padding starts the white card below the top of the outer box.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 90.dp)
                        .background(Color.White),
                ) {
                    Column() {
                        Row(modifier = Modifier) {
                            // The weighted spacer takes up all free width, which pushes the email
                            // to the right edge of the row.
                            Spacer(modifier = Modifier.weight(1f))
                            // toString() is used here instead of an empty fallback, so a null
                            // email is shown as the text "null", unlike the other fields below.
                            Text(
                                text = profileData[0].email.toString(),
                                modifier = Modifier
                                    .padding(top = 7.dp, end = 10.dp),
                                color = tabBackground,
                                fontSize = 10.sp,
                                fontFamily = loginFont,
                                letterSpacing = 1.sp,
                                textAlign = TextAlign.End,
                                fontWeight = FontWeight(400),
                                lineHeight = 20.sp
                            )

                        }


                        Row(modifier = Modifier.padding(start = 15.dp, top = 30.dp)) {
                            // First and last name each fall back to an empty string and are joined
                            // by one space, so a first name "Ana" with a null last name renders
                            // "Ana ".
                            Text(
                                text = (profileData[0].firstName ?: "")
                                    .plus(" ").plus(
                                        profileData[0]?.lastName ?: ""
                                    )
                                ,
                                color = amaBoldTextColor,
                                fontSize = 16.sp,
                                fontFamily = loginFont,
                                fontWeight = FontWeight(600),
                                letterSpacing = (-1).sp, lineHeight = 20.sp
                            )
                            // The "| " prefix makes the ID read as a separator after the name; a
                            // null uniqueId leaves just "| ID: ".
                            Text(
                                text = "| ID: ".plus(profileData[0]?.uniqueId ?: ""),
                                modifier = Modifier.padding(top = 3.dp),
                                color = amaBoldTextColor,
                                fontSize = 12.sp,
                                fontFamily = loginFont,
                                fontWeight = FontWeight(500),
                                letterSpacing = (-1).sp, lineHeight = 20.sp
                            )
                        }
                        Row(
                            modifier = Modifier
                                .padding(start = 15.dp, top = 15.dp)
                        ) {
                            // City is followed by a comma only when present
                            val cityText = if (profileData[0].city == null) "" else profileData[0].city + ","
                            Icon(
                                painter = painterResource(id = R.drawable.map_pin),
                                contentDescription = "Location Icon",
                                modifier = Modifier.size(16.dp),
                                tint = Color.Black
                            )
                            // With city "Pune" and state "MH" this renders "Pune, MH"; with a null
                            // city it renders " MH", and with both null it renders a single space.
                            Text(
                                text = cityText
                                    .plus(" ").plus(profileData[0].state ?: ""),
                                color = amaBoldTextColor,
                                fontSize = 12.sp,
                                fontFamily = loginFont,
                                fontWeight = FontWeight(400),
                                letterSpacing = (-1).sp, lineHeight = 20.sp
                            )
                        }

                        Row(
                            modifier = Modifier
                                .padding(start = 15.dp, top = 5.dp)
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.briefcase),
                                contentDescription = "Briefcase Icon",
                                modifier = Modifier.size(16.dp),
                                tint = Color.Black
                            )
                            // The leading space keeps the designation from touching the briefcase
                            // icon.
                            Text(
                                text = " ".plus(
                                    profileData[0].designation ?: ""
                                ),
                                color = amaBoldTextColor,
                                fontSize = 12.sp,
                                fontFamily = loginFont,
                                fontWeight = FontWeight(400),
                                letterSpacing = (-1).sp, lineHeight = 20.sp
                            )
                        }

                        // The visible line comes from the 0.5dp size and the gray background; only
                        // this first divider has top padding, to separate the sections from the
                        // header text.
                        Divider(
                            modifier = Modifier
                                .padding(top = 25.dp)
                                .fillMaxWidth()
                                .size(0.5.dp)
                                .background(Color.Gray)
                        )
                        Row(
                            modifier = Modifier
                                .padding(start = 5.dp,  top = 15.dp,
                                    bottom = 15.dp)
                        ) {
                            // Each expandable section gets a title, its list from element 0 and
                            // its expanded flag; the work and document sections below follow the
                            // same pattern.
                            ExpandableList("Educational Qualification", profileData[0].educationDetails, educationExpanded)
                        }

                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .size(0.5.dp)
                                .background(Color.Gray)
                        )

                        Row(
                            modifier = Modifier
                                .padding(start = 5.dp,  top = 15.dp,
                                    bottom = 15.dp)
                        ) {
                            ExpandableWorkList("Work Experience", profileData[0].workDetails, workExpanded)

                        }

                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .size(0.5.dp)
                                .background(Color.Gray)
                        )

                        Row(
                            modifier = Modifier
                                .padding(start = 5.dp,  top = 15.dp,
                                    bottom = 15.dp)

                        ) {
                            ExpandableAdditionalDocs("Additional Documents", profileData[0].docDetails, docsExpanded)
                        }
                    }
                }
            }

            Column(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()

                ) {
                    val imageUrl = profileImageData.value?.data
                    // Both gradient stops are white, so the result is a plain white circle behind
                    // the avatar, inset by the start and top padding within the 120dp box.
                    Box(
                        modifier = Modifier
                            .size(120.dp)
                            .padding(start = 25.dp, top = 20.dp)
                            .background(
                                Brush.linearGradient(listOf(Color(0xFFffffff)
                                    , Color(0xFFFFFFFF))
                                ), CircleShape)

                    ) {
                        // The Coil painter loads imageUrl and crops it to a circle. It is
                        // remembered across recompositions, so the same URL is not requested again
                        // on every frame.
                        val painter = rememberImagePainter(
                            data = imageUrl,
                            builder = {
                                transformations(CircleCropTransformation())
                            }
                        )
                        // Circular profile image
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .width(78.dp)
                                .height(78.dp)
                                .padding(5.dp)
                                .clip(CircleShape),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }
            }

            // This spacer separates the avatar column from the sign-out row.
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 3.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                // The model is passed so the button can start the logout and watch its progress
                // itself.
                SignOutButton(model,loginFont)
            }

        }
    }else{
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

// Sign-out text button, followed by a progress indicator while the logout is running.
@Composable
fun SignOutButton(viewModel: ProfileViewModel, customFontFamily: FontFamily) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The button collects logoutDataStarted on its own, so its spinner updates without relying
        // on the parent's collection of the same flow.
        val logoutDataStarted by viewModel.logoutDataStarted.collectAsState()
        // The click only starts the logout in the model; the clearing and navigation that follow
        // are handled by the effects in ProfileScreen.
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
        // The flow is Boolean?, so the spinner shows only for true, and both null and false hide
        // it.
        if (logoutDataStarted == true) {
            CircularProgressIndicator(
                modifier = Modifier.padding(start = 5.dp),
                color = amaBackground
            )
        }
    }
}

/**
 * Reads the expanded flag of an expandable list.
 */
private fun readExpandableListExpanded(state: MutableState<Boolean>): Boolean {
    // Returns the current value of the cell; reading it inside a composable subscribes that
    // composable to later writes.
    return state.value
}

/**
 * Writes the expanded flag of an expandable list.
 */
private fun writeExpandableListExpanded(
    state: MutableState<Boolean>,
    expanded: Boolean,
) {
    // Writing the cell makes every composable that read it recompose.
    state.value = expanded
}

// Read and write the expanded flag of the work list section.

private fun readWorkListExpanded(state: MutableState<Boolean>): Boolean {
    // This is the same read as readExpandableListExpanded, used for the work list cell.
    return state.value
}

private fun writeWorkListExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    // This is the same write as writeExpandableListExpanded, used for the work list cell.
    state.value = expanded
}

// Small helpers that read and write Boolean state cells used by the expandable
// additional documents section and by the profile screen.

private fun getExpandableDocsVisible(state: MutableState<Boolean>): Boolean = state.value

/**
 * Sets the visibility flag of the documents section; readers recompose after the write.
 */
private fun setExpandableDocsVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The cell is nullable to match the Boolean? logout success flow, so null can be stored as well as
 * true or false.
 */
private fun setLogoutSuccess(state: MutableState<Boolean?>, value: Boolean?) {
    state.value = value
}

/**
 * Like setLogoutSuccess, this takes Boolean? to match the logoutDataStarted flow, which can hold
 * null.
 */
private fun setLogoutHit(state: MutableState<Boolean?>, value: Boolean?) {
    state.value = value
}
