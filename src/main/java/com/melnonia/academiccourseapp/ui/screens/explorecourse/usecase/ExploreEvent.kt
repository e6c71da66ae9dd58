/*
 * Screen events; a category change carries a nullable category name.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.usecase

sealed class ExploreEvent {
    data class CategoryChanged(var categoryName: String?) : ExploreEvent()
}
