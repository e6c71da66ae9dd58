/*
 * Renders a form for starting a discussion: a horizontal row of category tabs, a title field, a
 * description field and a submit button, all fed from DiscussionWebinarViewModel. The selected tab
 * index lives in local state seeded from indexId, and the category id sent on submit is copied
 * from that index while the row composes. Pressing the button checks that both fields are
 * non-empty, then calls submitDiscussion with a Bearer token, the category id, both texts and the
 * user id. The outcome comes back through submitDiscussionResponse, which becomes a toast and, on
 * success, a navigation callback, while discussionSubmitted decides whether a progress indicator
 * is drawn.
 */
package com.melnonia.academiccourseapp.ui.screens.discussionboard

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.ui.nads.TextFieldTexts
import com.melnonia.academiccourseapp.ui.nads.addEllipsisAfterFirstWord
import com.melnonia.academiccourseapp.ui.nads.components.AuthButtons
import com.melnonia.academiccourseapp.ui.nads.components.CircularProgress
import com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels.DiscussionWebinarViewModel
import com.melnonia.academiccourseapp.ui.theme.amaBackground
import com.melnonia.academiccourseapp.ui.theme.amaBoldTextColor
import com.melnonia.academiccourseapp.ui.theme.amaGrey
import com.melnonia.academiccourseapp.ui.theme.amaTextFieldColor
import com.melnonia.academiccourseapp.ui.theme.loginBackground
import com.melnonia.academiccourseapp.ui.theme.tabBackground
import com.melnonia.academiccourseapp.ui.theme.tabShadow

/**
 * indexId is the tab to preselect, and it must be a valid index into the category list once the
 * row composes, because both the scroll effect and the category lookup dereference it with !!.
 */
@Composable
fun StartDiscussion(
    discussionWebinarViewModel: DiscussionWebinarViewModel,
    navController: NavHostController,
    indexId: Int?,
    onNavigateToDiscussion: () -> Unit
) {
    // Seeded once from indexId: remember has no key, so a different indexId passed on a later
    // recomposition does not change the selection; only tab clicks do.
    var startDiscussionTab by remember { mutableStateOf(indexId) }
    val userId by discussionWebinarViewModel.userIdToken.collectAsState()
    val family = FontFamily(Font(R.font.interregular))
    // Read as a plain value on every recomposition, and prefixed with "Bearer " only when the
    // request is sent.
    val token  =  discussionWebinarViewModel.discussionsToken.collectAsState().value
    // Holds the category id as a string; the literal "241" is sent only if no tab item composes,
    // for example when categories.data is empty, because every composed tab overwrites it.
    var startCatIdDiscussion by remember { mutableStateOf<String>("241") }

    val categories = discussionWebinarViewModel.discussionCategory.collectAsState().value
    // Both texts stay local to this screen and are handed to the view model only on submit.
    var title by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    val context = LocalContext.current


    // Treated as three states: true means success, false means a server error, and any other
    // value, such as null, shows nothing.
    val submitResponse by discussionWebinarViewModel.submitDiscussionResponse.collectAsState()
    if (submitResponse == true) {
        // The toast is raised directly during composition, so it appears whenever this function
        // runs while the response is true, and the calls after it run in the same pass.
        Toast.makeText(
            context,
            "Discussion Submitted Successfully",
            Toast.LENGTH_LONG,
        ).show()
        // Order here: the view model is told about the origin and the response flag is changed
        // before onNavigateToDiscussion leaves the screen.
        discussionWebinarViewModel.comeFromStartDiscussion()
        discussionWebinarViewModel.changeSubmitdiscussionResponse()
        onNavigateToDiscussion()
    } else if (submitResponse == false) {
        Toast.makeText(
            context,
            "Server Error",
            Toast.LENGTH_LONG,
        ).show()
        // On failure only the response flag is changed, and the user stays on the form with the
        // title and description still filled in.
        discussionWebinarViewModel.changeSubmitdiscussionResponse()
    }


    // Separate from submitResponse: this flag only decides whether CircularProgress is drawn.
    val submitted by discussionWebinarViewModel.discussionSubmitted.collectAsState()

    val scrollState = rememberScrollState()
    val listState = rememberLazyListState()

    // Re-runs each time startDiscussionTab changes and scrolls the row to the selected tab; with
    // indexId 4 the row opens already scrolled to the fifth tab.
    LaunchedEffect(startDiscussionTab) {
        listState.scrollToItem(startDiscussionTab!!)

    }

    Box(contentAlignment = Alignment.Center) {
        if (submitted == true) {
            CircularProgress()
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(loginBackground)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier
                    .padding(top = 50.dp)
                    .fillMaxWidth()
            )
            Spacer(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .fillMaxWidth()
            )
            Text(
                text = "Start Discussion", modifier = Modifier.padding(start = 15.dp),
                color = amaBoldTextColor, fontSize = 16.sp,
                fontWeight = FontWeight.Bold, fontFamily = family, lineHeight = 20.sp,
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
            )
            // Fixed at 40dp tall with 10dp gaps, and each tab below is forced to 87dp wide
            // whatever its title length.
            LazyRow(
                modifier = Modifier
                    .height(40.dp)
                    .fillMaxWidth(),
                state = listState, contentPadding = PaddingValues(start = 15.dp, end = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // One tab per category; an empty list draws no tabs and leaves the category id at
                // its initial value.
                items(categories.data.size) { i ->
                    var color by remember { mutableStateOf(amaGrey) }
                    // Every composed tab writes the id of the selected category, not of its own
                    // index, so all tabs agree; with startDiscussionTab = 2 each one stores
                    // categories.data[2].categoriesId as a string.
                    startCatIdDiscussion =
                        categories.data[startDiscussionTab!!].categoriesId.toString()
                    // Derived again whenever this item recomposes: the tab whose index equals
                    // startDiscussionTab gets tabBackground, and every other tab, or every tab
                    // when nothing is selected, gets amaGrey.
                    color = if (startDiscussionTab == null) {
                        amaGrey
                    } else {
                        if (startDiscussionTab == i) {
                            tabBackground
                        } else {
                            amaGrey
                        }
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .height(35.dp)
                            .requiredWidth(87.dp)
                            .background(amaGrey),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Tapping an unselected tab copies its id into startCatIdDiscussion and
                        // makes it the selected index, which restarts the scroll effect; with tab
                        // 1 selected, tapping tab 3 selects index 3 and stores the id of
                        // categories.data[3]. Tapping the tab that is already selected keeps the
                        // selection and only sets the local color to amaGrey.
                        TextButton(
                            onClick = {
                                if (categories.data[i].categoriesId.toString() != startCatIdDiscussion) {
                                    startCatIdDiscussion =
                                        categories.data[i].categoriesId.toString()

                                }
                                if (startDiscussionTab == null) {
                                    color = tabBackground
                                    startDiscussionTab = i
                                } else {
                                    if (startDiscussionTab != i) {
                                        color = tabBackground
                                        startDiscussionTab = i
                                    } else {
                                        color = amaGrey
                                    }
                                }
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    color,
                                    RoundedCornerShape(6.dp)
                                ),
                        ) {
                            // The category title goes through addEllipsisAfterFirstWord and is
                            // limited to one line inside the fixed tab width.
                            Text(
                                text = addEllipsisAfterFirstWord(categories.data[i].title.toString()),
                                color = Color.White,
                                fontSize = 12.sp, fontWeight = FontWeight.W500, fontFamily = family,
                                lineHeight = 14.52.sp, textAlign = TextAlign.Center,
                                maxLines = 1
                            )

                        }
                    }


                }
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
            )

            Text(
                text = "Title",
                modifier = Modifier.padding(start = 15.dp),
                color = amaBoldTextColor, fontSize = 12.sp,
                fontWeight = FontWeight.W400, fontFamily = family, letterSpacing = 0.2.sp,
                lineHeight = 16.sp,
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
            )

            // Title input uses the shared TextFieldTexts component with no minimum height, and
            // each keystroke replaces the local title.
            TextFieldTexts(
                value = title,
                onValueChange = {
                    title = it
                },
                keyboardOptionKeyBoardType = KeyboardType.Text,
                placeHolderText = "Title",
                minTextFieldHeight = 0,
                visualTransformation = VisualTransformation.None
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
            )
            Text(
                text = "Description",
                modifier = Modifier.padding(start = 15.dp),
                color = amaBoldTextColor, fontSize = 12.sp,
                fontWeight = FontWeight.W400, fontFamily = family, letterSpacing = 0.2.sp,
                lineHeight = 16.sp,
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
            )
            // Description uses a plain material TextField at a fixed 109dp height, with white
            // containers and transparent indicator lines so that only the tabShadow border frames
            // it.
            TextField(
                value = description,
                onValueChange = {
                    description = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(109.dp)
                    .padding(start = 16.dp, end = 16.dp)
                    .background(
                        Color.White,
                        RoundedCornerShape(6.dp)
                    )
                    .border(
                        0.92.dp,
                        tabShadow,
                        shape = RoundedCornerShape(3.67.dp)
                    ),
                label = {
                    Text(
                        text = "Description",
                        modifier = Modifier.padding(top = 5.dp),
                        color = amaTextFieldColor,
                        fontSize = 12.sp,
                        fontFamily = family,
                        lineHeight = 20.19.sp
                    )
                },
                visualTransformation = VisualTransformation.None,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.White, unfocusedContainerColor = Color.White,
                    cursorColor = Color.Black,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                )
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
            )



            // The trailing lambda is the button's action; it reads title, description, token, user
            // id and category id as they are at the moment of the press.
            AuthButtons(
                background = amaBackground, textValue = "Start Discussion", size = 12
            ) {
                // Only emptiness is checked: a title of a single space has length 1 and passes,
                // while an empty title or description shows the warning toast and sends nothing.
                if (title.length > 0 && description.length > 0) {
                    // No attachment is sent from this screen, and the call's return value is not
                    // used; the result reaches the screen only through the collected
                    // submitDiscussionResponse and discussionSubmitted states.
                    discussionWebinarViewModel.submitDiscussion(
                        token = "Bearer $token",
                        categoryId = startCatIdDiscussion,
                        title = title,
                        description = description,
                        userId = userId,
                        file = null

                    )
                } else {
                    Toast.makeText(
                        context,
                        "Title and description should not be empty",
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }
    }
}
