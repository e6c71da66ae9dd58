/*
 * Events the assignment view model handles: the first load, clearing a search, or a search by
 * name.
 */
package com.melnonia.academiccourseapp.ui.screens.assignment.usecase

sealed class AssignmentEvent {
    object Init : AssignmentEvent()
    object OnSearchClear : AssignmentEvent()
    class OnSearch(var searchName: String) : AssignmentEvent()
}
