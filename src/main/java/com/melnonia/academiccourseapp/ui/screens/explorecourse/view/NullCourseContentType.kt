package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity

// Every course item shares the same (null) content type.
internal val NullCourseContentType: (ExploreCourseEntity) -> Any? = { null }
