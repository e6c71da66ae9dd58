/*
 * Draws the module screen's header, then an optional current-module card, then a row of status
 * chips. The left and right arrows step the shared index, which is kept between 0 and maxIndex,
 * and the course name sits between them. Every state holder passed in is owned by the caller; this
 * class only reads and writes it, so each change recomposes whatever else observes that state. A
 * click on a status chip writes selectedStatus, and a click on the current module goes to the view
 * model's fetchRedirectionUrl with ModuleRedirect, the same as a module row.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnonia.academiccourseapp.ui.components.SpacerVertical
import com.melnonia.academiccourseapp.ui.screens.mymodules.usecase.ModuleState
import com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel.ModuleViewModel
import com.melnonia.academiccourseapp.ui.theme.assignmentTitleColor
import com.melnonia.academiccourseapp.usecase.RedirectionData
import com.melnonia.academiccourseapp.usecase.RedirectionType

internal class MyModuleScreenContent(
    private val state: ModuleState,
    private val viewModel: ModuleViewModel,
    private val index: MutableIntState,
    private val courseName: State<String>,
    private val maxIndex: MutableIntState,
    private val context: Context,
    private val selectedStatus: MutableState<String?>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        SpacerVertical(5.dp)
            Row(
                modifier = Modifier.fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment  = Alignment.CenterVertically
            ) {
                // The remember key is the MutableIntState object itself, not its value, so the
                // lambda is rebuilt only when another holder is passed in; it reads intValue when
                // clicked. At index 0 the guard makes a click do nothing, so the index never goes
                // below 0.
                val prev  = remember(index) {
                   { if (index.intValue > 0) index.intValue-- }
                }
                // The arrow is shown at half opacity when index is 0 but stays clickable; prev's
                // guard makes that click a no-op.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "See more",
                    modifier = Modifier.width(50.dp)
                        .height(30.dp).weight(1f)
                        .alpha(if (index.intValue > 0) 1f else .5f)
                        .clickable {prev()},
                    tint = Color.Black
                )
                // With weights 1, 7 and 1, the title gets 7/9 of the width left after the arrows'
                // fixed sizes, and each arrow gets 1/9.
                Text(
                    text = courseName.value,
                    color = assignmentTitleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(5.dp)
                        .weight(7f)

                )
                // The bound is inclusive. With maxIndex 3, repeated clicks move index 0, 1, 2, 3
                // and then stop. The lambda is rebuilt only when either holder object changes.
                val next  = remember(index,maxIndex) {
                   { if (index.intValue < maxIndex.intValue) index.intValue++ }
                }
                Icon(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = "See more",
                    modifier = Modifier.width(50.dp).alpha(if (index.intValue < maxIndex.intValue) 1f else .5f)
                        .height(30.dp).weight(1f)
                        .clickable {next()},
                    tint = Color.Black
                )
            }


        // The card appears only when currentModule is non-null; the !! below depends on this
        // check.
        if (state.currentModule != null) {
            SpacerVertical(10.dp)
            CurrentModule(
                state.currentModule!!,
                viewModel
            ,
                onRedirect = { module ->
                    viewModel.fetchRedirectionUrl(
                        RedirectionType.ModuleRedirect,
                        RedirectionData(
                            module.courseId ?: "",
                            module.moduleId ?: ""
                        ), context
                    )
                }
            )
            SpacerVertical(5.dp)
        }

          LazyRow(
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // One chip is drawn for each key of moduleMap, in the map's own key order; an
                // empty map gives an empty row.
                val items = state.moduleMap.keys.toList()
                items(items) { status ->
                    // Highlights the chip of the currently selected status
                    var chipColor by remember { mutableStateOf(Color.LightGray) }
                    // This is worked out again on every recomposition, so the remembered starting
                    // value is always replaced. If selectedStatus is null, every chip stays light
                    // gray.
                    chipColor = if (selectedStatus.value == status) Color.Black else Color.LightGray
                    // Clicking a chip selects its status. Clicking the selected chip again leaves
                    // it selected, since nothing clears the value.
                    Text(
                        text = status,
                        color = Color.White,
                        modifier = Modifier.background(chipColor)
                            .clickable { selectedStatus.value = status }
                            .padding(5.dp)
                    )
                }
            }
        SpacerVertical(5.dp)
    }
}
