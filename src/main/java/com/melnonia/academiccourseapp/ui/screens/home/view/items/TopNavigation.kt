/*
 * Shows a row of four tab buttons, each a circular icon with a caption, and reports which one the
 * user taps. TopNavigation builds the tab list and holds the selected index. Each tap goes through
 * a wrapper that stores the new index before passing the index and item to the caller.
 * MyCustomBottomNavigation lays the tabs out in equal-width cells, and BottomNavItem draws one
 * cell whose colours depend on whether it is selected.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.ui.screens.dashboard.Screen
import com.melnonia.academiccourseapp.ui.theme.btnPrimaryPink
import com.melnonia.academiccourseapp.ui.theme.greyBlackTextColor
import com.melnonia.academiccourseapp.ui.theme.homeBgColor
import com.melnonia.academiccourseapp.ui.theme.topIconColor

/**
 * Builds the tab list again on every recomposition, with captions from string resources. The
 * selection starts at index 0, so the first tab is highlighted until a tap changes it.
 */
@Composable
fun TopNavigation(
    navController: NavHostController,
    onTabSelected: (Int, BottomNavItem) -> Unit
) {
    // Provide the list of tabs.
    val tabs = listOf(
        BottomNavItem(R.drawable.ic_my_course, stringResource(R.string.my_courses), Screen.MyCourse),
        BottomNavItem(R.drawable.ic_modules, stringResource(R.string.my_modules), Screen.MyModule),
        BottomNavItem(R.drawable.ic_assignments, stringResource(R.string.assignments), Screen.Assignment),
        BottomNavItem(R.drawable.ic_explores, stringResource(R.string.explore), Screen.Explore)
    )

    // Keep track of the selected index internally.
    val selectedIndex = remember { mutableIntStateOf(0) }

    // Wrapper that updates state then forwards the selection.
    val onTabSelectedWrapper = remember(selectedIndex, onTabSelected) {
        { index: Int, item: BottomNavItem ->
            selectedIndex.intValue = index
            // The index is stored before the caller's callback runs, so the highlight moves even
            // if the callback navigates away. The wrapper is remembered and keyed on
            // onTabSelected, so it is rebuilt only when the caller passes a different lambda.
            onTabSelected(index, item)
        }
    }

    // Render the custom navigation item row.
    MyCustomBottomNavigation(
        tabs,
        onTabSelectedWrapper,
        selectedIndex.intValue,
        navController,
    )
}

@Composable
fun MyCustomBottomNavigation(
    tabs: List<BottomNavItem>,
    onTabSelected: (Int, BottomNavItem) -> Unit,
    selectedIndex: Int,
    navController: NavHostController
) {
    // Each cell gets weight 1f, so the width is shared equally: four tabs each take a quarter of
    // the row.
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(color = homeBgColor,),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
        ) {
        // A cell is highlighted only when its position equals selectedIndex; an index outside 0
        // until tabs.size highlights none.
        tabs.forEachIndexed { index, item ->
            BottomNavItem(
                iconRes = item.iconRes,
                isSelected = selectedIndex == index,
                title = item.title,
                modifier = Modifier
                    .weight(1f)
                    .clickable { onTabSelected(index, item) }
            )
        }
    }
}

@Composable
fun BottomNavItem(
    iconRes: Int,
    isSelected: Boolean,
    title: String,
    modifier: Modifier
) {
    // Define icon background and text colours based on selection state.
    val backgroundColor = if (isSelected) btnPrimaryPink else topIconColor
    // The selected tab uses the same pink for its circle and its caption.
    val textColor = if (isSelected) btnPrimaryPink else greyBlackTextColor

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding comes before the size, so the 40dp area sits inside 10dp of padding on each
        // side and the pink or grey circle is 60dp across, with the 25dp icon centred.
        Box(
            modifier = Modifier
                .background(backgroundColor, shape = CircleShape)
                .padding(10.dp)
                .size(40.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(25.dp),
                tint = Color.White
            )
        }

        Spacer(modifier = Modifier.height(5.dp))

        // maxLines = 1 keeps long captions on one line within the quarter-width cell.
        Text(
            text = title,
            color = textColor,
            fontSize = 12.sp,
            maxLines = 1
        )

        Spacer(modifier = Modifier.height(5.dp))
    }
}
