package com.melnonia.academiccourseapp.ui.nads

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.nework.data.profiledata.DocDetail
import com.melnonia.academiccourseapp.ui.theme.amaBoldTextColor
import com.melnonia.academiccourseapp.ui.theme.loginBackground

/**
 * Collapsible section: tapping the header row flips expandedState, and the items are listed only
 * while it is true.
 */
@Composable
fun ExpandableAdditionalDocs(
    title: String,
    items: List<DocDetail?>,
    initialExpanded: Boolean = false
) {
    // remember keeps the toggle across recompositions; initialExpanded is read only on first
    // composition, so later changes to it have no effect.
    val expandedState = remember { mutableStateOf(initialExpanded) }

    // Colors & fonts
    val rowTitleColor = Color(0xFFFF4E9A)
    val iconColor = Color.Black
    val commonFont = FontFamily(Font(R.font.interregular))

    Column(modifier = Modifier.fillMaxWidth()) {

        // ---------- Header ----------
        Row(
            modifier = Modifier
                .clickable { expandedState.value = !expandedState.value },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all width left after the icon, so the arrow stays at the
            // end and long titles wrap instead of pushing it out.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 15.dp),
                color = rowTitleColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.W500,
                fontFamily = commonFont,
                letterSpacing = (-1).sp,
                lineHeight = 12.sp
            )
            // Arrow points up while expanded and down while collapsed, mirroring the next tap's
            // effect.
            Icon(
                imageVector = if (expandedState.value)
                    Icons.Filled.KeyboardArrowUp
                else
                    Icons.Filled.KeyboardArrowDown,
                contentDescription = "Expand/Collapse",
                modifier = Modifier.padding(end = 15.dp),
                tint = iconColor
            )
        }

        // ---------- Expanded Content ----------
        if (expandedState.value) {
            // Gap between header and list exists only when expanded.
            Spacer(Modifier.height(8.dp))

            // background comes before padding, so the 15dp bottom padding is filled with
            // loginBackground too.
            Column(
                modifier = Modifier
                    .background(loginBackground)
                    .padding(bottom = 15.dp)
            ) {
                // Every entry, including a null one, produces a row; a null item or name shows an
                // empty document name.
                items.forEach { item ->
                    val uriHandler = LocalUriHandler.current
                    Row(
                        modifier = Modifier
                            .padding(top = 10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(modifier = Modifier.weight(1f)) {

                            // Document name (clickable)
                            Text(
                                text = item?.documentName ?: "",
                                modifier = Modifier
                                    .clickable { }
                                    .padding(start = 15.dp),
                                color = amaBoldTextColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = commonFont,
                                letterSpacing = (-1).sp,
                                lineHeight = 20.sp
                            )

                            // File name
                            Text(
                                text = item?.fileName.toString(),
                                modifier = Modifier.padding(start = 15.dp),
                                color = amaBoldTextColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = commonFont,
                                letterSpacing = (-1).sp,
                                lineHeight = 20.sp
                            )
                        }
                    }
                }
            }

        } else {
            // Zero-height spacer, so the collapsed section is just the header.
            Spacer(Modifier.height(0.dp))
        }
    }
}
