/*
 * Shows the detail page for one explore course and lets the user open its website. The course is
 * read from the saved state of the previous back stack entry, so the calling screen must store it
 * under the "courseEntity" key before navigating here. The course name, image, flexible duration
 * and HTML description are laid out top to bottom inside a white rounded card. A remembered click
 * flag and a keyed LaunchedEffect work together so that one tap opens the course site and further
 * taps do nothing until 3.5 seconds have passed.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import android.content.Intent
import android.net.Uri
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.SubcomposeAsyncImage
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.ui.components.SpacerVertical
import com.melnonia.academiccourseapp.ui.screens.explorecourse.viewmodel.ExploreCourseViewModel
import com.melnonia.academiccourseapp.ui.theme.BannerShadow
import com.melnonia.academiccourseapp.ui.theme.BtnPrimaryPink
import com.melnonia.academiccourseapp.ui.theme.ExploreTitleColor
import com.melnonia.academiccourseapp.ui.theme.HomeBgColor
import com.melnonia.academiccourseapp.ui.theme.ModuleButtonColor
import com.melnonia.academiccourseapp.ui.theme.ModuleTextColor
import com.melnonia.academiccourseapp.ui.theme.TabShadow
import com.melnonia.academiccourseapp.utils.CommonUtil
import kotlinx.coroutines.delay

/**
 * Renders one course detail page; the view model comes from Hilt unless a caller passes one in.
 */
@Composable
fun ExploreCourseDetailScreen(
    navController: NavHostController,
    model: ExploreCourseViewModel = hiltViewModel()
) {
    // Falls back to a default ExploreCourseEntity when there is no previous entry, no saved state
    // handle or no value under the key, so the screen still renders instead of failing.
    val courseEntity =
        navController.previousBackStackEntry?.savedStateHandle?.get<ExploreCourseEntity>("courseEntity")
            ?: ExploreCourseEntity()
    // Plain remember keeps the flag across recompositions, but it is reset to true when the
    // composition is recreated, for example after a configuration change.
    var isClickable by remember { mutableStateOf(true) }
    // Re-enable the button a while after it was clicked
    LaunchedEffect(key1 = isClickable) {
        // The effect is keyed on the flag, so each change cancels any running wait and starts a
        // new one. For a tap at 0 s, the flag turns false, the button ignores taps, and at 3.5 s
        // the flag is true again; the restart that change triggers only sets true to true. The
        // first composition also runs one wait, which changes nothing.
        delay(3500)
        isClickable = true
    }
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .background(color = HomeBgColor)
            .padding(10.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SpacerVertical(5.dp)
        // The text that CommonUtil.isValidContent returns for the course name is what the title
        // shows.
        var title = CommonUtil.isValidContent(courseEntity.courseName)
        Text(
            text = title,
            color = ExploreTitleColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Start
        )
        SpacerVertical(10.dp)
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(2.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(5.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {

                Box(
                    contentAlignment = Alignment.BottomStart
                ) {
                    // Coil loads the image from the course's courseImage value and shows a spinner
                    // until it arrives; FillBounds stretches it to the full width and 180 dp, so
                    // its aspect ratio is not kept.
                    SubcomposeAsyncImage(
                        model = courseEntity.courseImage,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(180.dp),
                        loading = {
                            CircularProgressIndicator()
                        },
                        alignment = Alignment.Center,
                        contentScale = ContentScale.FillBounds
                    )

                    // Because the parent Box aligns BottomStart, this strip is drawn over the
                    // bottom edge of the image, on a 70% opaque shadow colour.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(BannerShadow.copy(0.7f))
                            .padding(10.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "Flexible Duration:",
                            color = TabShadow,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Start
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        // The duration value is shown exactly as its toString gives it, with no
                        // unit or formatting added.
                        Text(
                            text = courseEntity.flexibleDuration.toString(),
                            color = BtnPrimaryPink,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Start
                        )
                    }
                }
                // The list holds a single item containing the description and the button.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // course desc here
                    item {
                        val desc = CommonUtil.isValidContent(courseEntity.courseDesc)
                        // Legacy-mode parsing followed by toString drops the markup and styling,
                        // so "<b>Intro</b>" is shown as "Intro" and HTML line breaks become
                        // newlines.
                        val description =
                            HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                        Text(
                            text = description,
                            color = ModuleTextColor,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Start
                        )
                        Button(
                            onClick = {
                                if (isClickable) {
                                    isClickable = false
                                    // ACTION_VIEW with the parsed site URL lets the system pick an
                                    // app, usually a browser, to open it.
                                    val intent = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(courseEntity.coursesiteurl)
                                    )
                                    // The activity is started from the context provided by
                                    // LocalContext.
                                    context.startActivity(intent)
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth(),
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = ModuleButtonColor
                            )
                        ) {
                            // Label of the only action on the screen.
                            Text(text = "View Course")
                        }
                    }
                }

            }
        }

    }
}
