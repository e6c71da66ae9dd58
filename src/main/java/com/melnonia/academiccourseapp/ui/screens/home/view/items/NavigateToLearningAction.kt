/*
 * Click action that reads five LiveData ids at click time and passes them to onNavigateToLearning
 * in this order: curiculum, course, module, lesson, unit.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import androidx.lifecycle.LiveData

class NavigateToLearningAction(
    private val curiculumId: LiveData<String>,
    private val courseId: LiveData<String>,
    private val moduleId: LiveData<String>,
    private val lessonId: LiveData<String>,
    private val unitId: LiveData<String>,
    private val onNavigateToLearning: (List<String>) -> Unit
) : () -> Unit {
    override fun invoke() {
        // If a LiveData has no value yet, toString turns the null into the text "null" instead of
        // throwing.
        val idList = arrayListOf(
            curiculumId.value.toString(),
            courseId.value.toString(),
            moduleId.value.toString(),
            lessonId.value.toString(),
            unitId.value.toString()
        )
        onNavigateToLearning(idList)
    }
}
