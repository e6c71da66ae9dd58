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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.nework.data.profiledata.EducationDetail
import com.melnonia.academiccourseapp.ui.theme.amaBoldTextColor
import com.melnonia.academiccourseapp.ui.theme.loginBackground

// A titled header that toggles a list of education details and shows each
// qualification and passed year when expanded.
@Composable
fun ExpandableList(
    title: String,
    items: List<EducationDetail>,
    initialExpanded: Boolean = false
) {
    // remember has no key, so initialExpanded is read only on first composition and later changes
    // to it never reset the state. Plain remember keeps the state only while this call stays in
    // composition.
    val isExpanded = remember { mutableStateOf(initialExpanded) }

    // Built on every recomposition and shared by the header and every item text so they use the
    // same face.
    val interFontFamily = FontFamily(
        Font(R.font.interregular)
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Row(
            modifier = Modifier.clickable {  isExpanded.value = !isExpanded.value },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title the width the icon leaves, which keeps the arrow at the
            // row's end.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 15.dp),
                color = Color(0xFFFF4E9A),
                fontSize = 12.sp,
                fontWeight = FontWeight.W500,
                fontFamily = interFontFamily,
                letterSpacing = (-1).sp,
                lineHeight = 12.sp
            )

            // The arrow points up while expanded. The content description stays the same in both
            // states.
            Icon(
                imageVector = if (isExpanded.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                contentDescription = "Expand/Collapse",
                modifier = Modifier.padding(end = 15.dp),
                tint = Color.Black
            )
        }

        // Expanded Content
        if (isExpanded.value) {
            // This gap exists only while expanded and separates the header from the list.
            Spacer(modifier = Modifier.height(8.dp))
            Column(
                modifier = Modifier
                    .background(loginBackground)
                    .padding(bottom = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty list still draws the tinted block, which is then just its 15dp bottom
                // padding below the 8dp spacer.
                items.forEach { item ->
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
                            Text(
                                text = item?.qualification ?: "",
                                modifier = Modifier.padding(start = 15.dp),
                                color = amaBoldTextColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = interFontFamily,
                                letterSpacing = (-1).sp,
                                lineHeight = 20.sp
                            )
                            // A null passedYear still shows the "Year:- " label with nothing after
                            // it, and a null qualification shows an empty line above it.
                            Text(
                                text = "Year:- ${item?.passedYear ?: ""}",
                                modifier = Modifier.padding(start = 15.dp),
                                color = amaBoldTextColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = interFontFamily,
                                letterSpacing = (-1).sp,
                                lineHeight = 20.sp
                            )
                        }
                    }
                }
            }
        } else {
            // A zero-height spacer, so the collapsed state adds no space below the header.
            Spacer(modifier = Modifier.height(0.dp))
        }
    }
}
