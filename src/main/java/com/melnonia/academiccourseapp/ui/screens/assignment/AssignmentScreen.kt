package com.melnonia.academiccourseapp.ui.screens.assignment

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.db.entity.CourseSubmissionEntity
import com.melnonia.academiccourseapp.ui.components.SpacerVertical
import com.melnonia.academiccourseapp.ui.screens.assignment.viewmodel.AssignmentViewModel
import com.melnonia.academiccourseapp.ui.theme.assignmentTitleColor
import com.melnonia.academiccourseapp.ui.theme.exploreTitleColor
import com.melnonia.academiccourseapp.ui.theme.homeBgColor
import com.melnonia.academiccourseapp.ui.theme.searchBArColor

/**
 * Size of a default Material icon.
 */
const val MaterialIconDimension = 24.0f

/**
 * The main component of the assignments screen. The UI consists of a search bar at the top and a list
 * of assignments.
 *
 * @param viewModel The [AssignmentViewModel] view model
 * @param navController [NavHostController] for managing app navigation within NavHost and to pass arguments
 */
@Composable
fun AssignmentScreen(
    viewModel: AssignmentViewModel = hiltViewModel(),
    navController: NavHostController
) {
    // Assignment key passed by the previous screen
    val assignmentArgs = navController.previousBackStackEntry?.savedStateHandle?.get<String>("assignment_key") ?: ""
    // Current search query
    val searchQuery = remember { mutableStateOf("") }
    // Assignments exposed by the view model
    val filteredAssignmentsList = remember { viewModel.state }
    // Refresh the list whenever the view model state changes
    LaunchedEffect(viewModel.state.value) { filteredAssignmentsList.value = viewModel.state.value }
    // Create a MutableInteractionSource
    val interactionSource = remember { MutableInteractionSource() }
    // Boolean to track if the search bar is expanded or collapsed
    val isSearchExpanded = remember { mutableStateOf(false) }
    // Height of the search field
    val searchFieldHeight by remember { mutableStateOf(55.dp) }
    // Size of the search field
    var searchFieldSize by remember { mutableStateOf(Size.Zero) }

    // Tapping empty space in the column collapses the search. Passing indication = null with a
    // remembered interaction source means the tap shows no ripple.
    Column(
        modifier = Modifier
            .background(color = homeBgColor)
            .padding(10.dp)
            .fillMaxHeight()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { isSearchExpanded.value = false },
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SpacerVertical(10.dp)
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (icon, text) = createRefs()

            /* Search Bar Row Layout */
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(text) {},
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                /* Search Field */
                TextField(
                    value = searchQuery.value,
                    onValueChange = {
                        SearchQueryChanged(viewModel, searchQuery, isSearchExpanded)(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = searchBArColor, shape = RoundedCornerShape(10.dp))
                        .height(searchFieldHeight)
                        .onGloballyPositioned {
                            // Get the size after laying out the composable and update its value
                            searchFieldSize = Size(
                                it.size.width.toFloat(),
                                it.size.height.toFloat()
                            )
                        },
                    textStyle = MaterialTheme.typography.subtitle1,
                    placeholder = { Text(text = "Search") },
                    leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                    trailingIcon = {
                        // Clears the current query
                        if (searchQuery.value.isNotEmpty()) {
                            // Clearing the query only empties the text. isSearchExpanded keeps
                            // whatever value it had.
                            Icon(
                                modifier = Modifier.clickable(onClick = ClearSearchAction(viewModel, searchQuery)),
                                imageVector = Icons.Default.Clear,
                                contentDescription = null
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    singleLine = true,
                    maxLines = 1,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = exploreTitleColor,
                        backgroundColor = Color.Transparent,
                        cursorColor = Color.Black,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
            }
        }

        // Column spacing is added on both sides of each spacer. The gap between the search bar and
        // the title is therefore 5 + 10 + 5 = 20dp.
        SpacerVertical(10.dp)
        // Assignments title under the search bar
        Text(
            text = stringResource(id = R.string.assignments),
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Black
        )
        SpacerVertical(10.dp)

        // Every assignment except the one matching the passed key starts collapsed
        val assignments = filteredAssignmentsList.value
        // Keyed on the list instance, so every expand/collapse state resets whenever the view
        // model delivers a new list. Index i holds the state of assignment i, and true means
        // collapsed. Only assignments whose title equals the passed key start expanded, and with
        // duplicate titles each match starts expanded.
        val collapsedStates = remember(assignments) {
            assignments.map { it.title != assignmentArgs }.toMutableStateList()
        }

        // Get the last index of the assignment list
        val lastIndex = remember { mutableIntStateOf(0) }
        // Re-runs only when a new list instance arrives. An empty list leaves the previous value
        // in place, so it stays 0 until a non-empty list is seen. For example, 4 assignments give
        // 3.
        LaunchedEffect(key1 = assignments) {
            if (filteredAssignmentsList.value.isNotEmpty()) lastIndex.intValue = filteredAssignmentsList.value.size.minus(1)
        }

        Box(contentAlignment = Alignment.TopStart) {
            // animateContentSize animates height changes as rows are expanded or collapsed,
            // instead of letting the list jump.
            LazyColumn(
                modifier = Modifier
                    .animateContentSize()
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(10.dp)
                    )
            ) {
                if (filteredAssignmentsList.value.isNotEmpty()) {
                    // The list read in this composition, as its collapse flags were, so the lazy
                    // list never pairs a newer list with older flags.
                    itemsIndexed(assignments) { index, assignment ->
                        with(AssignmentItemContent(assignments, collapsedStates, filteredAssignmentsList)) { Content(index) }
                    }
                }
            }
        }
    }
}

/**
 * A composable function for a lazy column that can be expanded and collapsed based on user interaction.
 *
 * @param sections A map containing the section titles and their respective submissions
 * @param modifier Modifier for the LazyColumn
 * @param assignmentKey Key of the section that starts expanded
 */
@Composable
fun CollapsableLazyColumn(
    sections: Map<String, List<CourseSubmissionEntity>>,
    modifier: Modifier = Modifier,
    assignmentKey: String
) {
    // Keyed on the map, so a new map resets every section to its initial state. Map keys are
    // unique, so at most one section starts expanded. Both this list and the entries list below
    // follow the map's iteration order, so index i refers to the same section in each.
    val collapsedState = remember(sections) {
        sections.map { it.key != assignmentKey }.toMutableStateList()
    }
    // Entries of the map as a list for indexed access
    val list = remember(sections) { sections.entries.toList() }

    /* Lazy Column */
    LazyColumn(
        modifier = modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(10.dp)
            )
    ) {
        items(list) { entry ->

        }
    }
}

/**
 * A reusable UI component displaying a description row with two texts and a divider.
 * @param title The first text to display in the row.
 * @param content The second text to display in the row.
 * @param contentColor The color of the second text.
 * @param isLast Whether the row is the last row in its section, which determines whether to show a divider.
 */
@Composable
fun AssignmentDescText(
    title: String,
    content: String,
    contentColor: Color,
    isLast: Boolean
) {
    // The 15dp side padding is applied before the weights, so each text gets half of the remaining
    // width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Both texts use weight 1f, so title and content split the padded row width in equal
        // halves, whatever their lengths.
        Text(
            modifier = Modifier
                .padding(5.dp)
                .weight(1f),
            text = title,
            color = exploreTitleColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Start
        )
        Text(
            modifier = Modifier
                .padding(5.dp)
                .weight(1f),
            text = content,
            color = contentColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Start
        )
    }
    // The divider sits below the row, not inside it. It is left out for the last row, so a section
    // never ends with a trailing line.
    if (!isLast) { Divider() }
}

/**
 * A reusable UI component displaying a row with text and two navigation icons (previous and next).
 * @param title The text to display in the row.
 * @param onPrev A callback function invoked when the user clicks on the previous icon.
 * @param onNext A callback function invoked when the user clicks on the next icon.
 * @param isNext Whether the next icon is shown as enabled.
 * @param isPrev Whether the previous icon is shown as enabled.
 */
@Composable
fun AssignmentCourseRedirectText(
    title: String,
    onPrev: () -> Unit,
    onNext: () -> Unit,
    isNext: Boolean,
    isPrev: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Disabled here is only visual, at 50% alpha. onPrev still fires on every click, so the
        // caller has to ignore clicks when there is no previous item.
        Icon(
            modifier = Modifier
                .width(50.dp)
                .height(30.dp)
                .weight(1f)
                .alpha(if (isPrev) 1f else 0.5f)
                .clickable { onPrev() },
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = "See more",
            tint = Color.Black
        )
        // With weights 1:6:1, the title takes 6/8 = 75% of the row width and each arrow takes
        // 12.5%.
        Text(
            modifier = Modifier
                .padding(5.dp)
                .weight(6f),
            text = title,
            color = assignmentTitleColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        // As with the previous icon, isNext only changes the alpha and onNext is invoked on every
        // click.
        Icon(
            modifier = Modifier
                .width(50.dp)
                .alpha(if (isNext) 1f else 0.5f)
                .height(30.dp)
                .weight(1f)
                .clickable { onNext() },
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = "See more",
            tint = Color.Black
        )
    }
    // Unlike AssignmentDescText, this row always ends with a divider.
    Divider()
}
