// helpersHashCode is internal to constraintlayout-compose; this class is its inline ConstraintLayout body.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity

import com.melnonia.academiccourseapp.ui.screens.home.view.items.getSubmissionIcon
import com.melnonia.academiccourseapp.ui.theme.greyBlackTextColor
import com.melnonia.academiccourseapp.utils.CommonUtil

/** The submission a section header shows: the rows of CourseSubmissionEntity. */
typealias AssignmentEntity = CourseSubmissionEntity

/**
 * Builds a section header inside a ConstraintLayoutScope that the caller owns. The header has a
 * status icon at the start, the course name beside it, and an expand arrow near the end edge.
 */
class CollapsableLazyColumnConstraints(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val assignmentEntity: MutableState<AssignmentEntity>,
    private val collapsed: Boolean
) {
    @Composable
    operator fun invoke() {
        // Read before reset, so it can be compared at the end with the hash this pass produces.
        val helpersHashCode = scope.helpersHashCode
        // Clears the scope's references and helpers so each composition rebuilds them from
        // scratch, in the same order every time.
        scope.reset()
        with(scope) {
            // A vertical guideline set one tenth of the width in from the end edge. In a 400 px
            // wide layout it sits at 360 px.
            val arrowEnd = createGuidelineFromEnd(0.1f)
            createGuidelineFromTop(0.5f)

            val (icon, text, arrow) = createRefs()

            // Reading assignmentEntity.value here makes the header recompose when the state holds
            // a new entity, so the icon follows its status.
            val painter = painterResource(id = assignmentEntity.value.status.getSubmissionIcon())
            // The 70 dp size comes before the 5 dp padding, which leaves a 60 dp area for the
            // image itself.
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .height(70.dp)
                    .width(70.dp)
                    .padding(5.dp)
                    .constrainAs(icon, EdgeAnchorsConstraint),
                alignment = Alignment.Center
            )

            val textString: String = CommonUtil.isValidContent(assignmentEntity.value.courseName)
            // Long course names wrap to at most two lines and then end with an ellipsis.
            Text(
                text = textString,
                modifier = Modifier
                    .padding(0.dp)
                    .constrainAs(text, IconRowConstraint(icon, arrow)),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The arrow points up while collapsed is true and down otherwise.
            val arrowIcon = if (collapsed) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
            Icon(
                imageVector = arrowIcon,
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp)
                    .constrainAs(arrow, EndGuidelineConstraint(arrowEnd)),
                contentDescription = "See more",
                tint = greyBlackTextColor
            )
        }

        // Let the layout know when its guidelines or other helpers changed
        if (scope.helpersHashCode != helpersHashCode) {
            // Runs only when the helper hash differs from the value read before reset, for example
            // when a guideline is added or moved.
            onHelpersChanged()
        }
    }
}
