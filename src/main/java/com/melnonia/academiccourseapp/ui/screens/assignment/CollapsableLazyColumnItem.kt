/*
 * Renders one collapsible course section of a lazy list of assignments, given the item index. The
 * index picks a course code and its assignments from items, and that code's position among the
 * keys of sections picks the section's flag in the shared collapsedState list, which a click on
 * the header flips. While the section is expanded, remembered state holds the index and entry of
 * the assignment on show, and previous/next actions step through the section's list and decide
 * which arrows appear. Every detail row reads from that current assignment.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity
import com.melnonia.academiccourseapp.ui.theme.assignmentBgColor
import com.melnonia.academiccourseapp.ui.theme.assignmentStatusGreenColor
import com.melnonia.academiccourseapp.utils.CommonUtil

/** A section's submission: the rows of CourseSubmissionEntity. */
typealias Assignment = CourseSubmissionEntity

/**
 * Used as a lazy item's content, so the list calls invoke with each item index; collapsedState
 * needs one entry per key of sections.
 */
class CollapsableLazyColumnItem(
    private val items: List<Map.Entry<String, List<Assignment>>>,
    private val sections: Map<String, List<Assignment>>,
    private val collapsedState: SnapshotStateList<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, i: Int) {
        val data = items[i]
        val courseCode = data.key
        val assignments = data.value
        // Position comes from sections, not from i, so items may be ordered differently; a course
        // code missing from sections gives -1 and the lookup below throws.
        val position = sections.keys.indexOf(courseCode)
        val isCollapsed = collapsedState[position]
        // Each section needs at least one assignment: assignments[0] below throws on an empty list.
        // With 3 assignments lastPos is 2.
        var lastPos by remember { mutableIntStateOf(assignments.size - 1) }
        var currentPos by remember { mutableIntStateOf(0) }
        var currentAssignmentData by remember { mutableStateOf(assignments[0]) }
        // Index of the first assignment in this section
        val firstPos = 0
        // Remembered like the index and the shown assignment, so all of them start over together
        // when the section comes back on screen or the activity is recreated.
        var prevVisible by remember { mutableStateOf(false) }
        // A section with a single assignment has lastPos equal to firstPos, so no Next arrow shows
        // at first.
        var nextVisible by remember { mutableStateOf(lastPos != firstPos) }
        val sectionItemModifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize()
        val sectionItemSelectable = sectionItemModifier
            .clickable {
                // Writing to the snapshot list recomposes every item reading this entry, so the
                // header both collapses and expands its own section.
                collapsedState[position] = !isCollapsed
            }

        ConstraintLayout(
            modifier = sectionItemSelectable) {
            // The header is handed the assignment currently paged to, so it changes along with the
            // detail rows.
            CollapsableLazyColumnConstraints(this, {}, mutableStateOf(currentAssignmentData), isCollapsed)()
        }

        // Sections are separated by dividers, with none after the last key of sections.
        if (position != sections.size - 1) {
            Divider()
        }
        if (!isCollapsed) {
            Column(
                modifier = Modifier.background(
                    assignmentBgColor
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            )
            {
                val moduleName =
                    CommonUtil.isValidContent(currentAssignmentData.moduleName)
                // Arrow flags are recomputed even when no step happens; with 3 assignments at
                // index 1, Previous moves to 0, hides Previous and shows Next.
                val prevAction: () -> Unit = {
                    if (currentPos > firstPos) {
                        currentPos--
                        currentAssignmentData = assignments[currentPos]
                    }
                    prevVisible = currentPos != firstPos
                    nextVisible = currentPos != lastPos
                }
                // With 3 assignments at index 1, Next moves to 2, hides Next and shows Previous;
                // at index 2 nothing moves.
                val nextAction: () -> Unit = {
                    if (currentPos < lastPos) {
                        currentPos++
                        currentAssignmentData = assignments[currentPos]
                    }
                    nextVisible = currentPos != lastPos
                    prevVisible = currentPos != firstPos
                }
                // The arrow flags are read from remembered state, so a step recomposes this row
                // with the new visibility.
                AssignmentCourseRedirectText(
                    moduleName,
                    prevAction,
                    nextAction,
                    nextVisible,
                    prevVisible
                )
                // Start and end are each passed through CommonUtil.isValidContent and joined as
                // "start to end".
                AssignmentDescText(
                    title = "Date Duration",
                    desc = CommonUtil.isValidContent(currentAssignmentData.modStart) + " to " + CommonUtil.isValidContent(
                        currentAssignmentData.modEnd
                    ),
                    colour = Color.Black,
                    isMarginDesired = false
                )
                AssignmentDescText(
                    title = "Submitted Date",
                    desc = CommonUtil.isValidContent(currentAssignmentData.submittedDate),
                    colour = Color.Black,
                    isMarginDesired = false
                )
                AssignmentDescText(
                    title = "Days Left",
                    desc = CommonUtil.isValidContent(currentAssignmentData.daysleft),
                    colour = Color.Black,
                    isMarginDesired = false
                )
                // Status is the only row drawn in assignmentStatusGreenColor instead of black.
                AssignmentDescText(
                    title = "Status",
                    desc = CommonUtil.isValidContent(currentAssignmentData.status),
                    colour = assignmentStatusGreenColor,
                    isMarginDesired = false
                )
                AssignmentDescText(
                    title = "Score",
                    desc = CommonUtil.isValidContent(currentAssignmentData.score),
                    colour = Color.Black,
                    isMarginDesired = false
                )
                // Only this last row asks for the margin.
                AssignmentDescText(
                    title = "Grade",
                    desc = CommonUtil.isValidContent(currentAssignmentData.grade),
                    colour = Color.Black,
                    isMarginDesired = true
                )
            }
        }
    }

    // The screen's AssignmentDescText under the parameter names this class calls it with.
    @Composable
    private fun AssignmentDescText(title: String, desc: String, colour: Color, isMarginDesired: Boolean) =
        com.melnonia.academiccourseapp.ui.screens.assignment.AssignmentDescText(title, desc, colour, isMarginDesired)
}
