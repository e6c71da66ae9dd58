/*
 * Renders one expandable entry of an assignment list inside a lazy list item. The header row shows
 * the selected submission's status icon, the item's title and an arrow, and tapping it flips this
 * row's entry in the caller-owned collapsedState list. When that entry is false, a details panel
 * shows one submission from the item's assignments, and previous and next controls move a locally
 * remembered tab index through them. The remembered copy of the item and the tab index are reset
 * together by an effect whenever a different item arrives. The private members at the end only
 * forward to the screen's shared composables, reordering the arguments on the way.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity
import com.melnonia.academiccourseapp.ui.screens.assignment.usecase.AssignmentData
import com.melnonia.academiccourseapp.ui.screens.home.view.items.getSubmissionIcon
import com.melnonia.academiccourseapp.ui.theme.assignmentBgColor
import com.melnonia.academiccourseapp.ui.theme.assignmentStatusGreenColor
import com.melnonia.academiccourseapp.ui.theme.greyBlackTextColor
import com.melnonia.academiccourseapp.utils.CommonUtil

/**
 * Instances hold no state of their own beyond these references. collapsedState is shared with the
 * caller and written here, so it must have an entry at every index passed to Content.
 * assignmentsState is only read, to decide where the divider is left out.
 */
internal class AssignmentItemContent(
    private val items: List<AssignmentData>,
    private val collapsedState: SnapshotStateList<Boolean>,
    private val assignmentsState: MutableState<List<AssignmentData>>
) {
    /**
     * Must be called from a lazy list item, since it extends LazyItemScope. index must be valid
     * for both items and collapsedState, or the list lookups throw.
     */
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        // remember has no key here, so when the list hands this slot a new item, the old value is
        // kept until the LaunchedEffect below replaces it.
        var assignment by remember {
            mutableStateOf(item)
        }

        // Is -1 when the item has no submissions. In that case the range 0..-1 is empty, the
        // selected submission is null, and neither the header contents nor the details are drawn,
        // though the empty row stays clickable.
        val lastIndex = assignment.assignments.lastIndex
        var tabIndex  by remember {
            mutableIntStateOf(0)
        }
        // Submission shown for the currently selected tab, null when out of range
        val selectedAssignmentState: State<CourseSubmissionEntity?> = remember(tabIndex, assignment) {
            // remember is keyed on tabIndex and assignment, so a new derived state is built
            // whenever either changes. For example, with 3 submissions and tabIndex 1 it yields
            // assignments[1], and tabIndex 3 would yield null instead of throwing.
            derivedStateOf {
                if (tabIndex in 0..lastIndex) assignment.assignments[tabIndex] else null
            }
        }

        // The effect runs after the composition that saw the new item, so for one pass the header
        // title already shows the new item's title while the icon and details still come from the
        // old remembered assignment. Resetting tabIndex to 0 keeps it from pointing past the end
        // of a shorter list. For example, if tabIndex is 2 and the new item has one submission, 2
        // falls outside 0..0.
        LaunchedEffect(key1 = item) {
            assignment = item
            tabIndex = 0
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .animateContentSize()
                    .clickable {
                        // collapsedState is a snapshot list, so this write recomposes every row
                        // that reads this entry: the arrow, and the details check below.
                        collapsedState[index] = !collapsedState[index]
                    }
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The image, title and arrow are all drawn only while a submission is selected, so
                // a row with no submissions has an empty header.
                selectedAssignmentState.value?.let { selectedSubmission ->
                    Image(
                        painter = painterResource(
                            id = selectedSubmission.status.getSubmissionIcon()
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .height(70.dp)
                            .width(70.dp)
                            .align(Alignment.CenterVertically)
                            .padding(5.dp)
                            .weight(1f),
                        alignment = Alignment.Center
                    )

                    // The title comes from item directly rather than from the remembered
                    // assignment, so it updates one pass earlier than the rest of the header after
                    // the item changes.
                    Text(
                        text = CommonUtil.isValidContent(item.title),
                        modifier = Modifier
                            .padding(0.dp)
                            .weight(3f)
                            .align(Alignment.CenterVertically)
                            .wrapContentHeight(),
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                    // A true entry shows the up arrow and hides the details, while false shows the
                    // down arrow with the details expanded.
                    Icon(
                        imageVector = if (collapsedState[index])
                            Icons.Default.KeyboardArrowUp
                        else
                            Icons.Default.KeyboardArrowDown, "See more", modifier = Modifier
                            .width(30.dp)
                            .weight(1f)
                            .align(Alignment.CenterVertically)
                            .height(30.dp), tint = greyBlackTextColor
                    )
                }
            }

            // The divider is left out only for the row whose index matches the last entry of
            // assignmentsState's list, not of items.
            if (index != assignmentsState.value.size - 1) {
                Divider()
            }

            //description
            if (!collapsedState[index]) {
                // Tab navigation is bounded to 0..lastIndex both by the enabled flags and by
                // the guards in the callbacks. With one submission both directions are disabled.
                // With 3 submissions, next stops at index 2 and previous stops at 0.
                selectedAssignmentState.value?.let { selectedSubmission ->
                    Column(
                        modifier = Modifier
                            .background(assignmentBgColor),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        //course name
                        AssignmentCourseRedirectText(
                            courseName = CommonUtil.isValidContent(selectedSubmission.moduleName),
                            isShowPreviousEnabled = tabIndex != 0,
                            isShowNextEnabled = tabIndex != lastIndex,
                            redirectToPreviousIndex = {
                                if (tabIndex > 0) tabIndex--
                            },
                            redirectToNextIndex = {
                                if (tabIndex < lastIndex) tabIndex++
                            }
                        )

                        //date duration
                        AssignmentDescText(
                            label = "Date Duration",
                            text = "${CommonUtil.isValidContent(selectedSubmission.modStart)} to ${CommonUtil.isValidContent(selectedSubmission.duedate)}",
                            color = Color.Black,
                            containsDivider = false
                        )

                        //submission date
                        AssignmentDescText(
                            label = "Submitted Date",
                            text = CommonUtil.isValidContent(selectedSubmission.submittedDate),
                            color = Color.Black,
                            containsDivider = false
                        )

                        //days left
                        AssignmentDescText(
                            label = "Days Left",
                            text = CommonUtil.isValidContent(selectedSubmission.daysleft),
                            color = Color.Black,
                            containsDivider = false
                        )

                        //status
                        AssignmentDescText(
                            label = "Status",
                            text = CommonUtil.isValidContent(selectedSubmission.status),
                            color = assignmentStatusGreenColor,
                            containsDivider = false
                        )

                        //Score
                        AssignmentDescText(
                            label = "Score",
                            text = CommonUtil.isValidContent(selectedSubmission.score),
                            color = Color.Black,
                            containsDivider = false
                        )

                        //Grade
                        AssignmentDescText(
                            label = "Grade",
                            text = CommonUtil.isValidContent(selectedSubmission.grade),
                            color = Color.Black,
                            containsDivider = true
                        )
                    }
                }
            }
        }
    }

    // This class calls the screen's AssignmentDescText and AssignmentCourseRedirectText under other
    // parameter names than they declare; these members take those names and pass the values on.
    @Composable
    private fun AssignmentDescText(label: String, text: String, color: Color, containsDivider: Boolean) =
        com.melnonia.academiccourseapp.ui.screens.assignment.AssignmentDescText(label, text, color, containsDivider)

    /**
     * The target receives the arguments in the order courseName, previous callback, next callback,
     * next flag, previous flag. Swapping the two Boolean flags here would silently enable the
     * wrong direction, because both have the same type.
     */
    @Composable
    private fun AssignmentCourseRedirectText(
        courseName: String,
        isShowPreviousEnabled: Boolean,
        isShowNextEnabled: Boolean,
        redirectToPreviousIndex: () -> Unit,
        redirectToNextIndex: () -> Unit
    ) = com.melnonia.academiccourseapp.ui.screens.assignment.AssignmentCourseRedirectText(
        courseName, redirectToPreviousIndex, redirectToNextIndex, isShowNextEnabled, isShowPreviousEnabled
    )
}
