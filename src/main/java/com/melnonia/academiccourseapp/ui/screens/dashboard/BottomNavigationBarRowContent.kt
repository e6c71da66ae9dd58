/*
 * Fills a bottom navigation bar row with one item per Screen in the given list. An item is shown
 * as selected when the current destination, or any graph above it, has that screen's route. The
 * back stack is read as Compose state, so the row recomposes after each navigation.
 * NavigationItemOnClick, NavigationItemIcon and NavigationItemLabel build each item's click, icon
 * and label from the same screen.
 */
package com.melnonia.academiccourseapp.ui.screens.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.melnonia.academiccourseapp.R

internal class BottomNavigationBarRowContent(
    private val navController: NavHostController,
    private val items: List<Screen>,
    private val selectedIndex: MutableState<Int>
) : @Composable (RowScope) -> Unit {

    // Called as content(this) inside the bar's RowScope lambda.
    @Composable
    override fun invoke(scope: RowScope) = scope.Content()

    @Composable
    fun RowScope.Content() {
        // Observed as state, so every navigation recomposes the row and selection follows the back
        // stack, not just the last click.
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        val currentDestination = navBackStackEntry?.destination

        items.forEach { screen ->
            val selectedColor = colorResource(R.color.color_primary_dark)
            val unSelectedColor = colorResource(R.color.footer_text_color)

            val selected = selectedIndex.value == screen.index

            // Matching against the whole hierarchy keeps a tab selected while one of its nested
            // child destinations is shown. The == true check turns a null destination into false,
            // so no item is selected before the first destination exists.
            val isSelected =
                currentDestination?.hierarchy?.any { it.route == screen.route } == true

            NavigationBarItem(

                selected = isSelected,

                onClick = NavigationItemOnClick(screen, navController = navController),

                icon = NavigationItemIcon(screen),

                label = NavigationItemLabel(screen = screen),
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = selectedColor,
                    selectedTextColor = selectedColor,
                    unselectedIconColor = unSelectedColor,
                    unselectedTextColor = Color.White,

                    indicatorColor = Color.White
                )
            )
        }
    }
}
