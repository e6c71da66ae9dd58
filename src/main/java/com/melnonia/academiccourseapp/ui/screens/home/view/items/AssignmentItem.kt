/*
 * Renders one tappable assignment row with three parts: a status icon, a centred title cut to two
 * lines, and a right arrow. The parts are placed with ConstraintLayout and an end guideline. The
 * icon comes from the first submission's status through the nullable String extension at the
 * bottom of the file.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity
import com.melnonia.academiccourseapp.utils.CommonUtil

@Composable
fun AssignmentItem(
    title: String,
    item: List<CourseSubmissionEntity>,
    onClick: () -> Unit
) {
    // The whole row is the click target, so a tap on the icon, title or arrow calls onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .wrapContentHeight()
            .background(color = Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)) {
            val (cardImage, titleRef, seeMore) = createRefs()
            // The guideline sits at 90% of the layout's width. The title ends there, and the arrow
            // is centred in the remaining strip. For example, a 300dp-wide layout leaves the arrow
            // the last 30dp.
            val guideline = createGuidelineFromEnd(0.1f)
            val guideline2 = createGuidelineFromTop(0.5f)
            // Only the first submission's status picks the icon. An empty list falls back to the
            // blue drawable, which is the same result as a null or unrecognised status.
            Image(
                modifier = Modifier
                    .height(70.dp)
                    .width(70.dp)
                    .padding(5.dp)
                    .constrainAs(cardImage) {
                        // Linking both top and bottom to the parent centres the fixed 70dp image
                        // vertically in the row.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                painter = painterResource(id =
                if (item.size > 0) item.first().status.getSubmissionIcon() else R.drawable.ic_assignment_blue),
                contentDescription = ""
            )
            Text(
                text = CommonUtil.isValidContent(title),
                color = Color.Black,
                modifier = Modifier
                    .padding(0.dp)
                    .constrainAs(titleRef) {
                        start.linkTo(cardImage.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(guideline)
                        // fillToConstraints stretches the title to exactly the span from the
                        // image's end to the guideline. Long titles therefore wrap and then
                        // ellipsize after two lines instead of running under the arrow.
                        width = Dimension.fillToConstraints
                    },
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "See more",
                modifier = Modifier
                    .padding(0.dp)
                    .constrainAs(seeMore) {
                        start.linkTo(guideline)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )
        }
    }
}

/**
 * Matching is exact and case-sensitive. For example, "Evaluated" yields green, while "evaluated",
 * null or any other text yields blue.
 */
fun String?.getSubmissionIcon(): Int {
    return when (this) {
        "Started" -> R.drawable.ic_assignment_purple
        "Not Enrolled" -> R.drawable.ic_assignment_red
        "Evaluated" -> R.drawable.ic_assignment_green
        else -> R.drawable.ic_assignment_blue
    }
}
