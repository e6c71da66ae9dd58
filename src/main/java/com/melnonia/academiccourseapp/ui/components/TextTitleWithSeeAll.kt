/*
 * Section header that uses ConstraintLayout to place a title and a tappable see-all label.
 */
package com.melnonia.academiccourseapp.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.melnonia.academiccourseapp.R

/**
 * Section title at the start and a "See All" link right of it; tapping the link calls
 * navigateBtnClick.
 */
@Composable
fun TextTitleWithSeeAll(title: String, navigateBtnClick: () -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp)
    ) {
        // The see-all constraints are built from titleRef, so the label's placement depends on
        // where the title sits.
        val (titleRef, seeAllRef) = createRefs()
        // FontWeight.Black is weight 900, the heaviest standard weight.
        Text(
            text = title,
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Black,
            modifier = Modifier.constrainAs(titleRef, TitleParentConstraints)
        )
        // clickable comes after constrainAs on the label itself, so only the label's bounds take
        // taps. SeeAllClickHandler builds the click action from navigateBtnClick.
        Text(
            text = stringResource(R.string.see_all),
            color = colorResource(id = R.color.color_primary_dark),
            fontSize = 14.sp,
            modifier = Modifier
                .constrainAs(seeAllRef, TitleSeeAllConstraints(titleRef))
                .clickable(onClick = SeeAllClickHandler(navigateBtnClick))
        )
    }
}
