/*
 * Loads course submissions, groups them by course name and publishes the groups as Compose state.
 * Every event goes through onEvent: a search starts a live flow of matching submissions, while
 * Init and OnSearchClear cancel that search and load the full list once. Both paths group the flat
 * list the same way and overwrite _state with the result. Each path keeps its own Job, so a new
 * request cancels the previous one of its kind.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melnonia.academiccourseapp.base.BaseViewModel
import com.melnonia.academiccourseapp.ui.screens.assignment.usecase.AssignmentData
import com.melnonia.academiccourseapp.ui.screens.assignment.usecase.AssignmentEvent
import com.melnonia.academiccourseapp.usecase.CommonUseCase
import com.melnonia.academiccourseapp.usecase.SubmissionUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

@HiltViewModel
class AssignmentViewModel @Inject constructor(
    private val submissionUseCase: SubmissionUseCase,
    commonUseCase: CommonUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(commonUseCase) {

    private var getSubmissionJob: Job? = null
    private var getSubmissionSearchJob: Job? = null

    private var _state: MutableState<List<AssignmentData>> = mutableStateOf(emptyList())
    val state: MutableState<List<AssignmentData>> = _state

    init {
        // Starts the full-list load as soon as the view model is created.
        onEvent(AssignmentEvent.Init)
    }

    fun onEvent(event: AssignmentEvent) {
        when (event) {
            is AssignmentEvent.OnSearch -> {
                // Cancels the earlier search so that results for an older query cannot overwrite
                // newer ones.
                getSubmissionSearchJob?.cancel()
                getSubmissionSearchJob = submissionUseCase.searchSubmissionList(event.searchName).onEach { it ->
                    val assignments = mutableListOf<AssignmentData>()
                    // groupBy keeps the order of first appearance: courses A, B, A, null give
                    // groups A (two items), then B, then "-" for the null name.
                    val courseMap = it.groupBy { it.courseName }
                    courseMap.forEach { (courseName, submissions) ->
                        assignments.add(AssignmentData(courseName ?: "-", submissions))
                    }
                    _state.value = assignments
                }.launchIn(viewModelScope)
            }

            else -> {
                // Ends the search, so its flow no longer replaces the full list
                getSubmissionSearchJob?.cancel()
                getSubmission()
            }
        }
    }

    fun getSubmission() {
        getSubmissionJob?.cancel()
        // take(1) uses only the first emission, so the state is a one-time snapshot and later
        // database changes show only when this runs again.
        getSubmissionJob = submissionUseCase.courseSubmissionDbList().take(1).onEach {
            val assignments = mutableListOf<AssignmentData>()
            val courseMap = it.groupBy { it.courseName }
            courseMap.forEach { (courseName, submissions) ->
                assignments.add(AssignmentData(courseName ?: "-", submissions))
            }
            _state.value = assignments
        }.launchIn(viewModelScope)
    }
}
