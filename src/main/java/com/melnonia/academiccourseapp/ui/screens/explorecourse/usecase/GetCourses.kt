/*
 * Streams repository courses, filtering each emitted list to one category unless the category is
 * "All".
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.usecase

import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.repository.ExploreCourseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetCourses(private val exploreCourseRepository: ExploreCourseRepository) {
    operator fun invoke(
        categoryName: String,
    ): Flow<List<ExploreCourseEntity>> {
        return exploreCourseRepository.getExploreCourses().map {
            // The match is exact and case-sensitive: "Art" keeps "Art" courses but not "art".
            if (categoryName != "All")
                it.filter { it.categoryName == categoryName }
            else it
        }
    }
}
