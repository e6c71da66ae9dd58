/*
 * Three collapsible profile sections built the same way, for education, work and document entries.
 * Each keeps its own open or closed flag from remember, and a tap on the header row flips it. The
 * flag drives both the arrow icon and whether the list below is composed at all, so a closed
 * section composes no entry rows. The sections share no state, and each reads its items list only
 * while expanded.
 */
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
import com.melnonia.academiccourseapp.nework.data.profiledata.WorkDetail
import androidx.compose.ui.platform.LocalUriHandler
import com.melnonia.academiccourseapp.nework.data.profiledata.DocDetail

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

    // fillMaxWidth makes the section as wide as its parent allows. The header row holds a weighted
    // child, so it takes that whole width.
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
            // Each entry's row adds 10dp above itself, so the first entry starts 10dp below the
            // top of the tinted block and later entries sit 10dp apart.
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
                        // This weighted column makes each row take the full width available, so
                        // the tinted block behind the entries also spans the section's width and
                        // long qualifications wrap inside it.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Entry text uses a 20sp line height against the header's 12sp. Like
                            // the header, its -1sp letterSpacing draws characters 1sp closer than
                            // the font's default.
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
    // As in ExpandableList, a new FontFamily is built from the interregular font on every
    // recomposition.
    val interFontClass = FontFamily(Font(R.font.interregular))

    // The layout matches ExpandableList; only the item type and the text of each entry differ.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole header row, title and arrow together, is the tap target. With the weighted
        // title it spans the section's width, so a tap anywhere along it toggles the list.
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
            // The arguments come in a different order from ExpandableList's header but set the
            // same title style.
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

        // Only this branch composes the entries, so while the list is closed no row or Text exists
        // for any item.
        if (expandedState.value) {
            // The 8dp gap below the title exists only while expanded.
            Spacer(Modifier.height(8.dp))
            // The 15dp bottom padding closes the block below the last entry, and each entry's 10dp
            // top padding spaces the rows.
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
                        // The weighted column takes the row's width, so long text wraps. For
                        // example, designation D and employer E read "D at E".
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
    // These locals are rebuilt on each recomposition and hold the same title colour value and
    // black arrow tint that the other two sections write inline.
    val iconColor = Color.Black
    // The same interregular font as the other sections, rebuilt on each recomposition.
    val commonFont = FontFamily(Font(R.font.interregular))

    // No arrangement or alignment is passed; Column's defaults are Top and Start, the values the
    // other two sections pass explicitly.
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
                    // No horizontal arrangement is given, and Start is the Row default, matching
                    // the other sections' entry rows.
                    Row(
                        modifier = Modifier
                            .padding(top = 10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // As in the other sections, the weighted column lets both texts wrap
                        // within the row width instead of running past it.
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
