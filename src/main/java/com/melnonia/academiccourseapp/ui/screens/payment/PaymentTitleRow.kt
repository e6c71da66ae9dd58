/*
 * Renders a lazy-list header: a fixed heading, then a row where left and right arrows around a
 * centred title step a shared index between 0 and maxIndex. The caller owns all three state
 * holders. This class only reads them and changes index, so any code that observes index reacts to
 * the arrow taps. Because the state values are read during composition, the header recomposes
 * whenever index, maxIndex or title changes.
 */
package com.melnonia.academiccourseapp.ui.screens.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.ui.components.SpacerVertical
import com.melnonia.academiccourseapp.ui.theme.assignmentTitleColor
import com.melnonia.academiccourseapp.utils.CommonUtil

/**
 * index is expected to stay within 0..maxIndex; the arrows move it one step at a time and stop at
 * either bound, but a value set from outside is not clamped here.
 */
class PaymentTitleRow(
    private val index: MutableIntState,
    private val maxIndex: MutableIntState,
    private val title: MutableState<String>
) :@Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Text(
            text = stringResource(R.string.pay_as_you_progress),
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Black
        )
        // A 10 dp gap keeps the heading apart from the arrow row.
        SpacerVertical(10.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left arrow is drawn at half opacity when index is 0. Its weight of 1 against the
            // title's 7 splits the row width 1:7:1.
            Icon(
                imageVector = Icons.Default.KeyboardArrowLeft,
                contentDescription = "See more",
                modifier = Modifier
                    .width(50.dp)
                    .height(30.dp)
                    .weight(1f)
                    .alpha(
                        if (index.value > 0) 1f else
                            0.5f
                    )
                    .clickable {
                        // This guard repeats the alpha check because a dimmed arrow still receives
                        // clicks; at index 0 a tap does nothing instead of moving to -1.
                        if (index.value > 0) index.value--
                    },
                tint = Color.Black,
            )
            // The title passes through CommonUtil.isValidContent before display, and reading
            // title.value here makes the text update when the caller changes it.
            Text(
                text  = CommonUtil.isValidContent(title.value),
                modifier = Modifier
                    .padding(5.dp)
                    .weight(7f),
                color = assignmentTitleColor,
                fontSize = 16.sp,
                lineHeight = 20.sp,
                textAlign = TextAlign.Center
            )
            // The right arrow mirrors the left one: with maxIndex 3, it is bright at index 2 and
            // dimmed at index 3.
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = "See more",
                modifier = Modifier
                    .width(50.dp)
                    .alpha(
                        if (index.value < maxIndex.value) 1f else
                            0.5f
                    )
                    .height(30.dp)
                    .weight(1f)
                    .clickable {
                        // The index stops at maxIndex, so with maxIndex 0 and index 0 neither
                        // arrow changes anything.
                        if (index.value < maxIndex.value) index.value++
                    },
                tint = Color.Black
            )
        }
        // A matching 10 dp gap separates the row from whatever the list shows next.
        SpacerVertical(10.dp)
    }
}
