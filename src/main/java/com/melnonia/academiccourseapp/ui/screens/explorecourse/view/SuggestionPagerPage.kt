/*
 * Draws one page of the suggestions pager by showing the course at that page index in a
 * CourseCard, whose click opens the course's site through CourseItemClick.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import android.content.Context

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.ui.screens.explorecourse.viewmodel.ExploreCourseViewModel

internal class SuggestionPagerPage(
    private val suggestionList: List<ExploreCourseEntity>,

    private val pagerState: PagerState,

    private val viewModel: ExploreCourseViewModel,

    private val context: Context,
) : @Composable (PagerScope, Int) -> Unit {

    /**
     * The page must be a valid index into suggestionList, so the pager's page count has to match
     * that list's size.
     */
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        // Each page shows its own course, also a neighbour composed during a swipe.
        CourseCard(
            suggestionList[page],
            viewModel, CourseItemClick(context),
        )
    }
}
