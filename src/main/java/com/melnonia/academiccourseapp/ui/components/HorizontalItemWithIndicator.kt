/*
 * Page indicators for horizontal scrolling. One entry point follows a LazyListState's first
 * visible item and the other a PagerState's current page. Each copies that index into local state,
 * and both draw through DotsIndicator, which lays out one DotItemContent per dot.
 */
package com.melnonia.academiccourseapp.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melnonia.academiccourseapp.R

/**
 * Dot row under a horizontal list: one dot per item, the first visible item's dot selected.
 * selectedIndex is the dot selected before the list reports its position.
 */
@Composable
fun HorizontalItemWithIndicator(
    selectedIndex: Int,
    listState: LazyListState,
    dataItemSize: Int
) {
    // Seeded from selectedIndex only on first composition; a later selectedIndex argument does not
    // reset it.
    var currentIndex by remember { mutableIntStateOf(selectedIndex) }
    LaunchedEffect(listState) {
        // snapshotFlow emits the current index at once and then on every change, so the seed lasts
        // only until collection starts. Passing a different listState restarts the effect on that
        // state.
        snapshotFlow { listState.firstVisibleItemIndex }.collect { currentIndex = it }
    }
    DotsIndicator(totalDots = dataItemSize, selectedIndex = currentIndex)
}

/**
 * Dot row under a pager: one dot per page, the current page's dot selected.
 * selectedIndex is the dot selected before the pager reports its page.
 */
@Composable
fun HorizontalSliderIndicator(
    selectedIndex: Int,
    pagerState: PagerState,
    dataItemSize: Int
) {
    var currentIndex by remember { mutableIntStateOf(selectedIndex) }
    LaunchedEffect(pagerState) {
        // The same pattern as the list indicator, but keyed on pagerState and following
        // currentPage.
        snapshotFlow { pagerState.currentPage }.collect { currentIndex = it }
    }
    DotsIndicator(totalDots = dataItemSize, selectedIndex = currentIndex)
}

/**
 * Centred row of totalDots dots drawn by DotItemContent.
 */
@Composable
private fun DotsIndicator(totalDots: Int, selectedIndex: Int) {
    val selectedColor = colorResource(id = R.color.color_primary_dark_indicator)
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A totalDots of zero gives an empty row. DotItemContent returns a function that is called
        // with the item scope and the dot's index; for example, with totalDots 5 the indexes run
        // from 0 to 4.
        items(totalDots) { index ->
            DotItemContent(selectedIndex, selectedColor, Color.LightGray, totalDots)(this, index)
        }
    }
}
