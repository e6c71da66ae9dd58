/*
 * Shows a learner's modules for one enrolled course as a scrolling list, with a header item that
 * switches courses and filters by status, followed by module rows. MyModuleScreen keeps the
 * selected course index and the highest valid index in state. It builds its course list from
 * enrolled courses that are active and not "Free Trial", and asks HomeViewModel to fetch data
 * whenever either index changes. The modules shown come from ModuleViewModel's state, looked up by
 * the selected status, then sorted and grouped into rows. CurrentModule draws one module card
 * whose button hands the module to a callback, then ignores further taps for four seconds.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.db.entity.EnrolledCourseEntity
import com.melnonia.academiccourseapp.nework.apiresponsestate.ActiveState
import com.melnonia.academiccourseapp.ui.screens.explorecourse.view.splitListIntoPairs
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import com.melnonia.academiccourseapp.ui.screens.mymodules.usecase.ModuleState
import com.melnonia.academiccourseapp.ui.screens.mymodules.viewmodel.ModuleViewModel
import com.melnonia.academiccourseapp.ui.theme.homeBgColor
import com.melnonia.academiccourseapp.ui.theme.moduleButtonColor
import com.melnonia.academiccourseapp.ui.theme.moduleTextColor
import com.melnonia.academiccourseapp.utils.CommonUtil
import kotlinx.coroutines.delay

@Composable
fun MyModuleScreen(viewModel: ModuleViewModel, homeViewModel: HomeViewModel) {
    // Holds the status key used to look up modules in moduleMap. It starts at "All" and is handed
    // to the header, so a write there recomposes the rows below.
    val selectedStatus: MutableState<String?> = remember {
        mutableStateOf("All")
    }
    val moduleState: ModuleState = viewModel.module_state.value
    val context = LocalContext.current

    val enrolledCourseList: List<EnrolledCourseEntity> by homeViewModel.enrolledCourseDbLiveData
        .observeAsState(initial = emptyList())
    val selectedItem = homeViewModel.coursSelectedIndex.collectAsState()
    val courseName = homeViewModel.courseName.collectAsState()

    // Seeded once from the view model's selected course index, or 0 when that is null. Because
    // remember has no key, later emissions of coursSelectedIndex do not reset it; it changes only
    // when something writes this state.
    val selectedItemIndex = remember { mutableIntStateOf(selectedItem.value?.toInt() ?: 0) }
    // The same two filters (active status, enrollStatus not "Free Trial") appear three times in
    // this function and must stay identical, or the index bounds and the fetched course will
    // disagree. On first composition the observed list is still the empty initial value, so this
    // starts at -1. Example: four enrolled courses, one inactive and one on free trial, leave two,
    // so the last index is 1.
    val lastSelectedItemIndex =
        remember { mutableIntStateOf(enrolledCourseList.filter { state -> state.activeStatus == ActiveState.Active.status }
            .filter { filter -> filter.enrollStatus != "Free Trial" }.size - 1) }
    // It then follows the enrolled courses as they load, so the next arrow can reach the last one.
    LaunchedEffect(enrolledCourseList) {
        // Writing a new value here changes a key of the effect below, which makes it rerun.
        lastSelectedItemIndex.intValue = enrolledCourseList.filter { state -> state.activeStatus == ActiveState.Active.status }
            .filter { filter -> filter.enrollStatus != "Free Trial" }.size - 1
    }

    // Keyed on both indices, so it reruns when another course is selected and also when the list
    // first loads. Example: index 0 with last index -1 fails the guard; once the last index
    // becomes 1, the effect runs again and fetches course 0.
    LaunchedEffect(selectedItemIndex.intValue, lastSelectedItemIndex.intValue) {

        // The list is rebuilt inside the effect so the index is checked against the same list it
        // then reads from.
        val filteredList = enrolledCourseList.filter { state -> state.activeStatus == ActiveState.Active.status }
            .filter { filter -> filter.enrollStatus != "Free Trial" }

        // Nothing to fetch while the selected index has no matching course
        if (selectedItemIndex.intValue !in filteredList.indices) return@LaunchedEffect
        println("ARRAYLIST" + filteredList[selectedItemIndex.intValue].courseName)

        // Sends the selected course's id, the index as text and the course name. This also runs on
        // a rerun where only the last index changed and the selection stayed the same.
        homeViewModel.doFetchDataFromRemote2(
            filteredList[selectedItemIndex.intValue].courseId.toString(),
            selectedItemIndex.intValue.toString(),
            filteredList[selectedItemIndex.intValue].courseName.toString()
        )
    }

    // The header is the first item, so it scrolls away with the module rows, which follow 5dp
    // apart.
    LazyColumn(
        modifier = Modifier
            .background(color = homeBgColor)
            .padding(10.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        item {
            moduleHeader(
                value = moduleState,
                viewModel = viewModel,
                selectedItemIndex,
                courseName.value,
                lastSelectedItemIndex,
                context,
                selectedStatus
            )

        }

        // A null status, or a status key absent from moduleMap, yields no rows, leaving only the
        // header.
        moduleState.moduleMap[selectedStatus.value]?.let { modules ->

            val sortedList = modules.sortedWith(ModuleSortOrderComparator())

            // Each group from splitListIntoPairs becomes its own lazy item; moduleRow drops null
            // entries in a group before drawing.
            for (pair: List<CourseModuleEntity?> in sortedList.splitListIntoPairs()) {

                item {
                    moduleRow(pair = pair, viewModel = viewModel, context = context)
                }
            }
        }
    }

}

/** The list's header item: course switcher, current module and status chips (MyModuleScreenContent). */
@Composable
fun LazyItemScope.moduleHeader(
    value: ModuleState,
    viewModel: ModuleViewModel,
    selectedItemIndex: MutableIntState,
    courseName: String?,
    lastSelectedItemIndex: MutableIntState,
    context: Context,
    selectedStatus: MutableState<String?>
) = MyModuleScreenContent(
    value, viewModel, selectedItemIndex, rememberUpdatedState(courseName.orEmpty()), lastSelectedItemIndex, context, selectedStatus
)(this)

/** One row of the module grid: up to two modules (MyModuleRowItem). */
@Composable
fun LazyItemScope.moduleRow(pair: List<CourseModuleEntity?>, viewModel: ModuleViewModel, context: Context) =
    MyModuleRowItem(pair.filterNotNull(), viewModel, context)(this)

/**
 * Draws one module card sized from the screen width, with the project as title, the module name
 * below it, and a button that passes item to onRedirect. A tap is accepted only while isClickable
 * is true. Accepting it flips the flag, which restarts the keyed effect, so the button works again
 * after 4000 ms.
 */
@Composable
fun CurrentModule(
    item: CourseModuleEntity = CourseModuleEntity(),
    viewModel: ModuleViewModel,
    onRedirect: (CourseModuleEntity) -> Unit
) {
    var isClickable by remember { mutableStateOf(true) }

    // Re-enable the button 4 seconds after it was clicked
    LaunchedEffect(isClickable) {
        // The effect also runs on first composition while the flag is already true, which only
        // waits and writes true again. If the card leaves composition during the delay, the
        // coroutine is cancelled and the remembered flag is discarded with it.
        delay(4000L)
        isClickable = true
    }

    // Example: on a 360dp-wide screen, width is 180dp and maxCardHeight is (180 − 10) × 6 / 5 =
    // 204dp. Cards grow with their content up to that height.
    val widthDp = LocalConfiguration.current.screenWidthDp.dp
    val width = widthDp / 2f
    val maxCardHeight = (width - 10.dp) * 6f / 5

    // The clip comes after paint in the chain, so it rounds what is drawn inside the box, not the
    // painted background, which fills the padded bounds.
    Box(modifier = Modifier
        .wrapContentHeight()
        .heightIn(max = maxCardHeight)
        .fillMaxWidth()
        .padding(2.dp)
        .paint(
            painterResource(R.drawable.ic_module_color_one),
            contentScale = ContentScale.FillBounds
        )
        .clip(RoundedCornerShape(5.dp)), contentAlignment = Alignment.Center) {

        // The weights 3 and 1 split the column height so the text area gets three quarters and the
        // button one quarter.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(3f)
                    .fillMaxHeight(),
            ) {
                // The image is pinned to the top and centred horizontally. The title sits under
                // the image, and the description sits under the title and is tied to the bottom of
                // the area.
                val (img, title, description) = createRefs()

                Image(painter = painterResource(R.drawable.ic_module_avatar_bg),
                    contentDescription = "",
                    modifier = Modifier.constrainAs(img) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                    alignment = Alignment.Center)

                Text(
                    modifier = Modifier
                        .constrainAs(title) {
                            top.linkTo(img.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    text = CommonUtil.isValidContent(item.project),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )


                Text(
                    modifier = Modifier
                        .constrainAs(description) {
                            top.linkTo(title.bottom)
                            start.linkTo(parent.start)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        },
                    text = CommonUtil.isValidContent(item.moduleName),
                    color = moduleTextColor,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                )
            }

            // Setting the flag before invoking the callback means a second tap that arrives before
            // recomposition already reads false and is ignored.
            Button(
                onClick = {
                    if (isClickable) {
                        isClickable = false
                        onRedirect.invoke(item)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1.0f),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(moduleButtonColor),
                content = ComposableSingletonsMyModuleScreen.goToModuleLabel
            )
        }
    }


}
