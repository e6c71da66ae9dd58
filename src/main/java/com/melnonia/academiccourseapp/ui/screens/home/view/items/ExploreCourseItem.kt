/*
 * Shows a horizontally scrolling row of course cards, and opens the selected course when its
 * button is tapped. InitExploreCourse hands each ExploreCourseEntity to ExploreCourseItem inside a
 * LazyRow, wrapping the caller's onClick so it receives that entity. Each card sizes itself from
 * the screen width, puts the course image above a ConstraintLayout that holds the duration, title
 * and button, and routes the button tap through DebouncedExploreCourseButton. That button keeps a
 * composable flag that blocks further taps until a LaunchedEffect re-enables it 3.5 seconds later.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.SubcomposeAsyncImage
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.ui.theme.moduleButtonColor
import com.melnonia.academiccourseapp.utils.CommonUtil
import kotlinx.coroutines.delay

@Composable
fun ExploreCourseItem(item: ExploreCourseEntity = ExploreCourseEntity(), onClick: () -> Unit) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // Two cards fit side by side with some margin, and the height keeps a 5:6 width-to-height
    // ratio; for example, a 360dp screen gives 180dp - 10dp = 170dp wide and 170 * 6 / 5 = 204dp
    // tall.
    val cardWidth = (screenWidth / 2) - 10.dp
    val cardHeight = (cardWidth * 6) / 5
    // This one value sets the shadow elevation, the corner radius and the inner padding of the
    // text area.
    val paddings = 5
    Column(
        Modifier
            .height(cardHeight)
            .width(cardWidth)
            .shadow(paddings.dp)
            .clip(shape = RoundedCornerShape(paddings.dp))
            .background(Color.White),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weights 4.5 and 5.5 split the card height between image and text; a 204dp card gives
        // the image about 91.8dp. FillBounds stretches the image to that box without keeping its
        // aspect ratio, and BrokenImage is shown when loading fails.
        SubcomposeAsyncImage(
            model = item.courseImage,
            contentDescription = null,
            loading = { CircularProgressIndicator(modifier = Modifier.padding(25.dp)) },
            error = { BrokenImage(modifier = Modifier.padding(30.dp)) },
            modifier = Modifier
                .fillMaxWidth()
                .weight(4.5f)
                .fillMaxHeight(),
            contentScale = ContentScale.FillBounds
        )
        // The two guidelines cut this area into three bands: the top 15% for the duration row, the
        // middle 48% for the title, and the bottom 37% for the button.
        ConstraintLayout(
            modifier = Modifier
                .padding(paddings.dp)
                .weight(5.5f)
                .fillMaxHeight(),
            content = {
                val (durationRow, title, button) = createRefs()
                val bottomGuideline = createGuidelineFromBottom(0.37f)
                val topGuideline = createGuidelineFromTop(0.15f)

                val rowModifier = Modifier
                    .constrainAs(durationRow) {
                        top.linkTo(parent.top)
                        bottom.linkTo(topGuideline)
                        // fillToConstraints makes the row exactly as tall as the band above the
                        // top guideline, and horizontalScroll lets a long duration scroll sideways
                        // instead of wrapping out of that band.
                        height = Dimension.fillToConstraints
                    }
                    .horizontalScroll(rememberScrollState())
                    .fillMaxWidth()
                Row(
                    modifier = rowModifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "Flexible Duration:",
                        textAlign = TextAlign.Start,
                        color = Color.Black,
                        fontSize = 10.sp
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    val duration = CommonUtil.isValidContent(item.flexibleDuration)
                    Text(
                        text = duration,
                        textAlign = TextAlign.Start,
                        color = colorResource(id = R.color.color_primary_dark),
                        fontSize = 10.sp
                    )
                }

                val courseName = CommonUtil.isValidContent(item.courseName)
                Text(
                    text = courseName,
                    textAlign = TextAlign.Start,
                    color = Color.Black,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .constrainAs(title) {
                            // The 3dp margins leave a gap on each side of the title band; maxLines
                            // and the ellipsis keep long names inside it.
                            top.linkTo(topGuideline, margin = 3.dp)
                            bottom.linkTo(bottomGuideline, margin = 3.dp)
                            width = Dimension.matchParent
                            height = Dimension.fillToConstraints
                        }
                        .fillMaxWidth(),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis
                )

                val buttonModifier = Modifier
                    .constrainAs(button) {
                        // The button fills the bottom band but stops 5dp above the bottom of the
                        // text area.
                        top.linkTo(bottomGuideline)
                        bottom.linkTo(parent.bottom, margin = 5.dp)
                        height = Dimension.fillToConstraints
                    }
                    .fillMaxWidth()
                val buttonShape = RoundedCornerShape(7.dp)
                DebouncedExploreCourseButton(
                    onClick = { onClick() },
                    modifier = buttonModifier,
                    colors = ButtonDefaults.buttonColors(containerColor = moduleButtonColor),
                    shape = buttonShape
                )
                Spacer(modifier = Modifier.height(2.dp))
            })
    }
}
/**
 * Wraps a Material Button so that a tap runs onClick at most once in any 3.5 second window.
 */
@Composable
fun DebouncedExploreCourseButton(
    onClick: () -> Unit,
    modifier:Modifier = Modifier,
    colors: ButtonColors,
    shape: RoundedCornerShape
) {
    // remember keeps the flag across recompositions; it resets only when the button leaves
    // composition.
    var isClickable by remember { mutableStateOf(true) }
    // Keyed on the flag, so the effect restarts every time the flag changes; on first composition
    // it waits and then sets true again, which changes nothing.
    LaunchedEffect(isClickable) {
        // Wait for 3.5 seconds before allowing the next click
        delay(3500L)
        isClickable = true
    }

    // used delay for preventing button from multiple click
    Button(modifier = modifier, onClick = {
        if (isClickable) {
            // The flag is cleared before onClick runs, so taps during the wait are dropped; with
            // taps at 0s, 2s and 4s, only the ones at 0s and 4s call onClick.
            isClickable = false
            onClick()
        }
    }, shape = shape, colors = colors) {
        Text(
            text = "View Module",
            textAlign = TextAlign.Start,
            fontSize = 10.sp,
            color = Color.White
        )
    }
}
/**
 * listState is supplied by the caller, so the scroll position is kept by whoever owns that state
 * rather than by this row.
 */
@Composable
fun InitExploreCourse(
    exploreCourseList: List<ExploreCourseEntity>, listState: LazyListState,
    onClick: (ExploreCourseEntity) -> Unit,
) {
    // Cards are 5dp apart; an empty list renders an empty row.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        state = listState,
        content = {
            items(exploreCourseList) { item ->
                ExploreCourseItem(item) { onClick(item) }
            }

        })

}
