package com.melnonia.academiccourseapp.ui.nads

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.nework.data.profiledata.WorkDetail
import com.melnonia.academiccourseapp.ui.theme.amaBoldTextColor
import com.melnonia.academiccourseapp.ui.theme.loginBackground

// Collapsible list of work details; tapping the title row toggles it.
@Composable
fun ExpandableWorkList(
    title: String,
    items: List<WorkDetail?>,
    initialExpanded: Boolean = false
) {
    // The flag is seeded from initialExpanded only on first composition; later changes to that
    // argument are ignored, and since this uses remember rather than rememberSaveable, the state
    // resets on configuration change.
    val expandedState = remember { mutableStateOf(initialExpanded) }
    val interFontClass = FontFamily(Font(R.font.interregular))

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .clickable {
                    // Flipping the flag recomposes this block, which swaps the arrow icon and
                    // shows or hides the list.
                    expandedState.value = !expandedState.value
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 15.dp),
                text = title,
                fontFamily = interFontClass,
                fontSize = 12.sp,
                fontWeight = FontWeight.W500,
                color = Color(0xFFFF4E9A),
                lineHeight = 12.sp,
                letterSpacing = (-1).sp
            )
            // The arrow points up while the list is open, signalling that a tap will collapse it.
            Icon(
                imageVector = if (expandedState.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = "Expand/Collapse",
                tint = Color.Black,
                modifier = Modifier.padding(end = 15.dp)
            )
        }

        if (expandedState.value) {
            // The 8dp gap below the title exists only while expanded.
            Spacer(Modifier.height(8.dp))
            Column(
                modifier = Modifier
                    .background(loginBackground)
                    .padding(bottom = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One row per entry, null entries included; an empty list still draws the
                // background column with its 15dp bottom padding.
                items.forEach { detail ->
                    Row(
                        modifier = Modifier.padding(top = 10.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // String templates print a null value as "null", so a null item or a
                            // null designation or employer shows as e.g. "null at null".
                            Text(
                                modifier = Modifier.padding(start = 15.dp),
                                text = "${detail?.designation}" + " at " + "${detail?.employer}",
                                fontFamily = interFontClass,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W400,
                                color = amaBoldTextColor,
                                lineHeight = 20.sp,
                                letterSpacing = (-1).sp
                            )
                            // Unlike the line above, a null endDate falls back to "", so it shows
                            // as "Year:- " with nothing after it.
                            Text(
                                modifier = Modifier.padding(start = 15.dp),
                                text = "Year:- ${detail?.endDate ?: ""}",
                                fontFamily = interFontClass,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W400,
                                color = amaBoldTextColor,
                                lineHeight = 20.sp,
                                letterSpacing = (-1).sp
                            )
                        }
                    }
                }
            }
        } else {
            // This spacer has zero height, so the collapsed view is just the title row.
            Spacer(Modifier.height(0.dp))
        }
    }
}
