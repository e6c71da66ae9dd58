/*
 * Builds the home dashboard in Compose from two view models. HomeViewModel supplies the user name
 * and the explore, enrolled, submission and module lists, while PaymentViewModel supplies the
 * identifiers that the course links need. A one-time effect starts the data loads, and every list
 * is observed, so each new value recomposes the screen. The sections are a greeting, the tab row,
 * my courses, my modules, assignments and explore courses. Each card list shows a loading
 * placeholder while its list is empty. Taps either navigate through the NavHostController or open
 * a web page with an ACTION_VIEW intent.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.nework.apiresponsestate.ActiveState
import com.melnonia.academiccourseapp.ui.components.HorizontalItemWithIndicator
import com.melnonia.academiccourseapp.ui.components.MultiStyleTextWithSize
import com.melnonia.academiccourseapp.ui.components.ShimmerListItem
import com.melnonia.academiccourseapp.ui.components.SpacerVertical
import com.melnonia.academiccourseapp.ui.components.TextTitleWithSeeAll
import com.melnonia.academiccourseapp.ui.screens.dashboard.Screen
import com.melnonia.academiccourseapp.ui.screens.home.view.items.AssignmentItem
import com.melnonia.academiccourseapp.ui.screens.home.view.items.InitEnrolledCourse
import com.melnonia.academiccourseapp.ui.screens.home.view.items.InitExploreCourse
import com.melnonia.academiccourseapp.ui.screens.home.view.items.InitMyModule
import com.melnonia.academiccourseapp.ui.screens.home.view.items.TopNavigation
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import com.melnonia.academiccourseapp.ui.screens.payment.PaymentViewModel
import com.melnonia.academiccourseapp.ui.theme.BlackTextColor
import com.melnonia.academiccourseapp.ui.theme.HomeBgColor
import com.melnonia.academiccourseapp.ui.theme.ShadowTextColor
import com.melnonia.academiccourseapp.usecase.RedirectionData
import com.melnonia.academiccourseapp.usecase.RedirectionType

/**
 * Entry point that passes all three arguments straight to HomeContent. The default controller is
 * built from the current context only when the caller leaves this argument out.
 */
@Composable
fun HomeScreen(navigationController: NavHostController = NavHostController(LocalContext.current),homeViewModel: HomeViewModel, paymentViewModel: PaymentViewModel) {
   HomeContent(navigationController,homeViewModel,paymentViewModel)
}

@Composable
fun HomeContent(navController: NavHostController,viewModel: HomeViewModel,paymentViewModel:PaymentViewModel){
    val context = LocalContext.current
    // The greeting reads this state, so it recomposes whenever the user name flow emits.
    val userName = viewModel.userName.collectAsState()
    // With emptyList() as the initial value, each of these four lists is never null. Before the
    // first emission each list is empty, which shows the placeholders and makes the tab handler
    // show a toast instead of navigating.
    val exploreCourseList = viewModel.exploreCourseDBLiveData.observeAsState(emptyList())
    val enrolledCourseList = viewModel.enrolledCourseDbLiveData.observeAsState(emptyList())
    val courseSubmissionList = viewModel.courseSubmissionDbLiveData.observeAsState(emptyList())
    val courseModuleList = viewModel.moduleDbLiveData.observeAsState(emptyList())
    // Only isLoading is used here. It keeps the my courses, modules and assignments sections on
    // screen while their lists are still empty.
    val state = viewModel.enrolledState.value
    // A constant key makes this block run once, when HomeContent enters composition, and not again
    // on recomposition. The four calls run in this order inside one coroutine: old courses are
    // deleted before the remote fetch, and the payment data is loaded before the user id is
    // encrypted.
    LaunchedEffect(true) {
        viewModel.deleteoldCourses()
        viewModel.doFetchDataFromRemote()
        paymentViewModel.getData()
        paymentViewModel.encryptUserId()
    }
    // These nullable identifiers are used only inside the my courses click handlers. They are read
    // when the user taps, so each URL uses the latest values at that moment.
    val curiculum = paymentViewModel.curiculum.observeAsState()
    val courseId = paymentViewModel.courseId.observeAsState()
    val unitId = paymentViewModel.unitId.observeAsState()
    val lessonId = paymentViewModel.lessonId.observeAsState()
    val moduleId = paymentViewModel.moduleId.observeAsState()
    // This payment state is passed to InitEnrolledCourse together with both view models.
    val paymentData = paymentViewModel.state.value

    val user = paymentViewModel.user.observeAsState()

    // The whole page scrolls vertically. The module and explore rows inside it scroll
    // horizontally, each with its own list state.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .background(HomeBgColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null user name is shown as an empty string after the fixed greeting.
            MultiStyleTextWithSize(
                name = "Good day, ",
                nameStyle = ShadowTextColor,
                userName = userName.value ?: "",
                userNameStyle = LocalTextStyle.current.copy(
                    color = BlackTextColor,
                ),
                fontSizeofName = 16.sp
            )
            SpacerVertical(5.dp)
            // The tab handler has no branch for MyCourse, and a route that matches no branch does
            // nothing. MyModule, Assignment and Explore navigate only when their list has data;
            // otherwise a short "No data found" toast appears, so the user is not sent to an empty
            // screen.
            TopNavigation(navController, onTabSelected = { _, item ->
                when (item.screen.route) {
                    Screen.MyCourse.route -> {

                    }

                    Screen.MyModule.route -> {
                        if (courseModuleList.value.isNotEmpty()) {
                            navController.navigate(item.screen.route)
                        } else {
                            Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show()
                        }
                    }

                    Screen.Assignment.route -> {
                        if (courseSubmissionList.value.isNotEmpty()) {
                            navController.navigate(item.screen.route)
                        } else {
                            Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show()
                        }
                    }

                    Screen.Explore.route -> {
                        if (exploreCourseList.value.isNotEmpty()) {
                            navController.navigate(item.screen.route)
                        } else {
                            Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })

            // A section is shown while loading or once its list has items. If loading ends with an
            // empty list, the title and the list are both left out.
            if (state.isLoading || enrolledCourseList.value.isNotEmpty()) {
                Text(text = stringResource(id = R.string.my_courses), color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Black)
                SpacerVertical(10.dp)
                // The emptiness flag decides whether ShimmerListItem shows a placeholder. Only
                // courses whose activeStatus matches ActiveState.Active and whose enrollStatus is
                // not "Free Trial" are shown. The two callbacks open browser pages: one for the
                // unit detail view, built from the user, course, curriculum, module, lesson and
                // unit ids, and one for the course details, built from the user and course ids.
                ShimmerListItem(enrolledCourseList.value.isEmpty(),
                    shimmerContent = {
                        InitEnrolledCourse(enrolledCourseList.value.filter {it.activeStatus == ActiveState.Active.status}.filter { it.enrollStatus != "Free Trial" }, paymentData, viewModel, paymentViewModel,
                            onNavigateToLearning = {
                                val url: String = "https://courses.example/AppUserDetails?Page=UnitDetailView&UserId=${user.value}" +
                                        "&CourseId=${courseId.value}&CURID=${curiculum.value}&ModuleId=${moduleId.value}" +
                                        "&LessonId=${lessonId.value}&UnitId=${unitId.value}"
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                context.startActivity(intent)
                            }, navigateToModuleList = {
                                val url:String = "https://courses.example/AppUserDetails?Page=CourseDetails&UserId=${user.value}" +
                                        "&CourseId=${courseId.value}"
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                context.startActivity(intent)
                            })
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp))
            }



            if (state.isLoading || courseModuleList.value.isNotEmpty()) {

                // See all navigates to MyModule directly, without the empty-list check that the
                // tab handler uses.
                TextTitleWithSeeAll(title = stringResource(R.string.my_modules), navigateBtnClick = { navController.navigate(Screen.MyModule.route) })
                // A single listState is shared by InitMyModule and HorizontalItemWithIndicator, so
                // the indicator follows the row's scroll position, with dataItemSize equal to the
                // module count.
                ShimmerListItem(courseModuleList.value.isEmpty(), shimmerContent = {
                    val listState = rememberLazyListState()
                    InitMyModule(listState, courseModuleList.value) {
                        // A null courseId or moduleId is sent as an empty string. The view model
                        // receives the context along with the module redirect type to resolve the
                        // link.
                        viewModel.fetchRedirectionUrl(RedirectionType.ModuleRedirect,  RedirectionData(courseId = it.courseId?:"", moduleId = it.moduleId?:""), context)
                    }

                    HorizontalItemWithIndicator(0, listState = listState, dataItemSize = courseModuleList.value.size)
                }, modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp))

            }


            if (state.isLoading || courseSubmissionList.value.isNotEmpty()) {
                TextTitleWithSeeAll(title = stringResource(R.string.assignments_detail), navigateBtnClick = { navController.navigate(Screen.Assignment.route) })
                ShimmerListItem(courseSubmissionList.value.isEmpty(), shimmerContent = {
                    Box(modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color.White)
                        .shadow(5.dp), contentAlignment = Alignment.TopStart) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Submissions grouped by course name; at most three courses are shown
                            val myData = courseSubmissionList.value.groupBy {
                                // Submissions with no course name are grouped under the key "-".
                                it.courseName ?: "-"
                            }
                            // This caps the number of course groups at three. For example, 5
                            // groups give 3 and 2 groups give 2.
                            val dataSet: Int = if (myData.size > 3) {
                                3
                            } else {
                                myData.size
                            }
                            // groupBy keeps keys in the order they first appear, so the first
                            // three course names in list order are the ones shown.
                            myData.entries.take(dataSet).forEachIndexed { index, it ->
                                val key = it.key
                                val value = it.value
                                AssignmentItem(key,value) {
                                    // The course name is stored on the current back stack entry
                                    // before navigate is called. Once navigate runs,
                                    // currentBackStackEntry becomes the Assignment destination, so
                                    // doing this afterwards would store the key on a different
                                    // entry.
                                    navController.currentBackStackEntry?.savedStateHandle?.set(
                                        "assignment_key", key
                                    )
                                    navController.navigate(Screen.Assignment.route)
                                }
                                // A divider goes only between items. With three groups, indices 0
                                // and 1 get one and index 2 does not.
                                if (index < dataSet.minus(1)){
                                    Divider()
                                }
                             }
                        }
                    }
                }, modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp))

            }

            // Unlike the sections above, explore courses has no loading or emptiness check, so its
            // title is always shown and its list shows the placeholder until data arrives.
            TextTitleWithSeeAll(title = stringResource(R.string.explore_courses), navigateBtnClick = { navController.navigate(Screen.Explore.route) })
            // Tapping a course opens its coursesiteurl with an ACTION_VIEW intent. The row and its
            // indicator share one list state, as in the modules section.
            ShimmerListItem(exploreCourseList.value.isEmpty(), shimmerContent = {
                val listState = rememberLazyListState()
                InitExploreCourse(exploreCourseList.value, listState, onClick = { it ->
                    val url = it.coursesiteurl
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                })
                HorizontalItemWithIndicator(0, listState = listState, dataItemSize = exploreCourseList.value.size)
            }, modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp))

        }
    }
}

/**
 * Shows a single string as full-width black text inside a box that wraps its height.
 */
@Composable
fun MyCourseItem(item: String) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight())
    {
        Text(text = item, modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(), color = Color.Black)
    }
}
