/*
 * Opens a course's site by parsing the entity's coursesiteurl as a URI and sending it as an
 * ACTION_VIEW intent through the given context.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity

internal class CourseItemClick(
    private val context: Context,
) : (ExploreCourseEntity) -> Unit {

    override fun invoke(item: ExploreCourseEntity) {
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(
                item.coursesiteurl
            ),
        )
        context.startActivity(intent)
    }
}
