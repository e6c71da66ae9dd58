/*
 * Renders the home screen's carousel of enrolled courses with Jetpack Compose. InitEnrolledCourse
 * drives a horizontal pager over the courses. On the first composition and on each page change, it
 * asks HomeViewModel for remote data for the current course and passes that course's
 * comma-separated nextunit to PaymentViewModel. Five PaymentViewModel LiveData values decide
 * whether a page shows a spinner or EnrolledCourseItem, and the card reads the same values again
 * when Resume Learning is tapped. Each button is debounced by a boolean state that a
 * LaunchedEffect keyed on that flag resets after a fixed delay.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.db.entity.EnrolledCourseEntity
import com.melnonia.academiccourseapp.nework.data.payment.PaymentResponse
import com.melnonia.academiccourseapp.nework.data.payment.PaymentScreenState
import com.melnonia.academiccourseapp.ui.components.MultiStyleText
import com.melnonia.academiccourseapp.ui.components.SpacerHorizontal
import com.melnonia.academiccourseapp.ui.components.SpacerVertical
import com.melnonia.academiccourseapp.ui.components.HorizontalSliderIndicator
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import com.melnonia.academiccourseapp.ui.screens.payment.PaymentViewModel
import com.melnonia.academiccourseapp.ui.theme.alphaWhite
import com.melnonia.academiccourseapp.ui.theme.liteBlackTextColor
import com.melnonia.academiccourseapp.utils.TimeUtils
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * Draws one course card with three parts: a header with the date, status, name and university, a
 * rose band with three info cells and two buttons, and a footer with a dues button. The footer
 * button appears only when paymentlist holds a non-empty list under this course's name.
 */
@Composable
fun EnrolledCourseItem(
    entity: EnrolledCourseEntity = EnrolledCourseEntity(),
    paymentlist : Map<String,List<PaymentResponse>>,
    paymentViewModel: PaymentViewModel,
    onNavigateToLearning : (List<String>) -> Unit,
    navigateToModuleList :(() -> Unit)
) {
    // The caller passes a map already filtered to this course's name, so this lookup finds either
    // that single entry or nothing.
    val unpaidData=paymentlist[entity.courseName]

    // These five hold the LiveData objects rather than their values. The Resume Learning click
    // reads .value at tap time, so it sends whatever the view model holds at that moment, not what
    // it held at composition.
    val curiculum=paymentViewModel.curiculum



    val courseId=paymentViewModel.courseId


    val unitId = paymentViewModel.unitId


    val lessonId=paymentViewModel.lessonId


    val moduleId=paymentViewModel.moduleId



    val context = LocalContext.current

    var isClickableResumeLearn by remember { mutableStateOf(true) }
    LaunchedEffect(isClickableResumeLearn) {
        delay(3500)
        isClickableResumeLearn = true
    }


    // The MutableState object is kept separately so that it can be passed to PayNowAction. That
    // gives the callee the same flag that the delegate below reads and writes.
    val isClickablePayNowState = remember { mutableStateOf(true) }
    var isClickablePayNow by isClickablePayNowState
    // Re-enables Pay Now 4000 ms after it is disabled. Setting the flag to false restarts this
    // effect because it is the key, and the effect then sets it back to true after the delay. For
    // example, a tap at 0 ms is honoured and taps until 4000 ms go to the else branch. On the
    // first composition the effect only rewrites true.
    LaunchedEffect(isClickablePayNow) {
        delay(4000)
        isClickablePayNow = true
    }

    var isClickable by remember { mutableStateOf(true) }
    // Same reset scheme for the View Modules button: its flag returns to true 3500 ms after a tap
    // clears it.
    LaunchedEffect(isClickable) {
        delay(3500)
        isClickable = true
    }

    // The clip comes before the background, so the gradient is painted inside the 5 dp rounded
    // corners rather than as a square behind them.
    ConstraintLayout(modifier = Modifier
        .clip(
            RoundedCornerShape(5.dp)
        )
        .background(
            brush = Brush.linearGradient(
                colors = listOf(
                    colorResource(id = R.color.gradient_black_start),
                    colorResource(id = R.color.gradient_black_end)
                )
            )
        )) {

        val (header, details, footer) = createRefs()

        // Guidelines inset 10 dp from each edge. The header and footer are linked to them, but the
        // details band is not, which lets the band run to the card's full width.
        val startGuidelineHeader = createGuidelineFromStart(10.dp)
        val topGuidelineHeader = createGuidelineFromTop(10.dp)
        val bottomGuidelineHeader = createGuidelineFromBottom(10.dp)
        val endGuidelineHeader = createGuidelineFromEnd(10.dp)

        Column(modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .constrainAs(
                ref = header, constrainBlock = {
                    top.linkTo(topGuidelineHeader)
                    start.linkTo(startGuidelineHeader)
                    end.linkTo(endGuidelineHeader)
                }
            ), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.wrapContentWidth(), horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // A null startedOn shows an empty string instead of a formatted date.
                Text(
                    text = entity.startedOn?.let { TimeUtils.formatDate(it) } ?: "",
                    color = colorResource(id = R.color.banner_text_color),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start)
                Spacer(modifier = Modifier.width(4.dp))
                // alignByBaseline lines this status up with the date's text baseline despite the
                // different font sizes. The -2 dp offset and the bottom padding then nudge it
                // slightly off that line.
                Text(
                    text = entity.enrollStatus.orEmpty(), Modifier
                        .padding(bottom = 5.dp)
                        .offset(y = -2.dp)
                        .alignByBaseline(), color = colorResource(id = R.color.color_primary_dark),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start)
            }
            Spacer(
                modifier = Modifier
                    .height(4.dp)
            )
            // Names longer than two lines are cut off, because no overflow mode is set.
            Text(
                text = entity.courseName.orEmpty(),
                color = Color.White,
                fontSize = 20.sp,
                textAlign = TextAlign.Start,
                maxLines = 2)
            Spacer(modifier = Modifier.height(10.dp))
            // The end padding stops the divider 50 dp short of the column's right edge.
            Divider(thickness = 2.dp,
                modifier = Modifier.padding(end = 50.dp),
                color = colorResource(id = R.color.color_yellow_divider))
            Spacer(modifier = Modifier.height(10.dp))
            MultiStyleText(
                regularText = stringResource(R.string.university),
                regularTextColor = Color.White,
                boldText = entity.awardedBy.orEmpty(),
                boldTextColor = colorResource(id = R.color.banner_text_color))
            Spacer(
                modifier = Modifier
                    .height(2.dp)
            )
            MultiStyleText(
                boldText = " Ministry of Education, Italy",
                regularTextColor = Color.White,
                boldTextColor = colorResource(id = R.color.banner_text_color),
                regularText = stringResource(R.string.accredited_by),
            )
            Spacer(modifier = Modifier.height(10.dp))
        }

        // The band fills the width and has only a top link, to the header's bottom. The footer
        // hangs from this band's bottom.
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        colorResource(id = R.color.gradient_rose_start),
                        colorResource(id = R.color.gradient_rose_end)
                    )
                )
            )
            .constrainAs(
                ref = details,
                constrainBlock = {
                    top.linkTo(header.bottom)
                }), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // 1st row
            SpacerVertical(15.dp)
            // Each of the three cells has weight 1f, so they split the width left after the 5 dp
            // spacing and the 4 dp spacer into equal thirds.
            Row(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(5.dp), horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.Top) {
                TextEnrolled(
                    imageId = R.drawable.ic_duration,
                    content = stringResource(R.string.current_duration),
                    value = entity.courseDur.orEmpty(),
                    modifier = Modifier.weight(1f))
                SpacerHorizontal(4.dp)
                TextEnrolled(
                    imageId = R.drawable.ic_delivery,
                    content = stringResource(R.string.delivery_model),
                    value = "Online",
                    modifier = Modifier.weight(1f))
                // courseFee goes through toInt, so a fractional fee such as 99.9 shows as "$ 99".
                // A null fee gives null.toString(), which displays "$ null".
                TextEnrolled(
                    imageId = R.drawable.ic_fees,
                    content = stringResource(R.string.course_fee),
                    value = "$ ${entity.courseFee?.toInt().toString()}",
                    modifier = Modifier.weight(1f))
            }
            // 2nd row
            Row(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(5.dp), horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top) {
                // A tap anywhere on the button opens the module list, once until isClickable returns
                Button(onClick = {
                            if (isClickable) {
                                // The flag is cleared before navigating, so a second tap that
                                // arrives before recomposition is ignored. The effect keyed on
                                // isClickable restores it after 3500 ms.
                                isClickable = false
                                navigateToModuleList()
                            }
                        },
                    modifier = Modifier
                        .weight(1f),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = alphaWhite),
                    border = BorderStroke(1.dp, color = Color.White)) {
                    Text(
                        text = "View Modules",
                        color = Color.White)
                }
                SpacerHorizontal(10.dp)
                // The five ids are sent in a fixed order: curriculum, course, module, lesson,
                // unit. A null value is sent as an empty string. The receiver of
                // onNavigateToLearning depends on this position order.
                DebouncedResumeLearningButton(
                    onClick = {
                        onNavigateToLearning(
                            listOf(
                                curiculum.value.orEmpty(),
                                courseId.value.orEmpty(),
                                moduleId.value.orEmpty(),
                                lessonId.value.orEmpty(),
                                unitId.value.orEmpty()
                            )
                        )
                    },
                    modifier = Modifier.weight(1f), colors = ButtonDefaults.buttonColors(
                        colorResource(
                            id = R.color.color_primary_dark
                        )
                    ),shape = RoundedCornerShape(10.dp),
                   )



            }
            SpacerVertical(15.dp)



        }



        // The footer is linked between the details band's bottom and the bottom guideline, which
        // keeps a 10 dp inset below the card content. When there are no dues it holds nothing.
        ConstraintLayout(modifier = Modifier.constrainAs(
            ref = footer, constrainBlock = {
                top.linkTo(details.bottom)
                start.linkTo(startGuidelineHeader)
                end.linkTo(endGuidelineHeader)
                bottom.linkTo(bottomGuidelineHeader)
            })) {
            Column {
                // Both checks are needed, because a missing key gives null and a present key may
                // map to an empty list. Inside this branch firstOrNull always finds an entry. Its
                // amountDue is shown with roundToInt, which rounds ties upward, so 120.5 shows as
                // 121.
                if (unpaidData!=null&&unpaidData.isNotEmpty()){
                    SpacerVertical(15.dp)
                    // Starts the payment of the first unpaid fee and arms the 4000 ms block, and the
                    // "Wait" toast covers taps made during that window.
                    Button(
                        onClick = {
                            if (isClickablePayNow) {
                                // PayNowAction returns a function, and the trailing () calls it at
                                // once. It receives the shared flag state before the flag is
                                // cleared on the next line.
                                PayNowAction(paymentViewModel, unpaidData, context, isClickablePayNowState)()
                                isClickablePayNow = false
                                Toast.makeText(context, "Processing", Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(context, "Wait for 5 sec", Toast.LENGTH_SHORT).show()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        shape = RoundedCornerShape(15.dp),
                        colors = ButtonDefaults.buttonColors(Color(0xffFFA500)),
                        content = {
                            MultiStyleText(
                                regularText = "Clear Dues ",
                                regularTextColor = Color.Black,
                                boldText = " Amount $ "+unpaidData.firstOrNull()?.amountDue?.roundToInt().toString(),
                                boldTextColor = Color.Black


                            )
                        }
                    )



                    SpacerVertical(20.dp)

                }
            }

        }
    }
}
/**
 * A Resume Learning button that runs onClick at most once per 3500 ms window. Taps made inside the
 * window are dropped silently, with no message.
 */
@Composable
fun DebouncedResumeLearningButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
    ,colors: ButtonColors,
    shape: RoundedCornerShape
) {
    // The flag is remembered per call site, so each card's button has its own window. Leaving
    // composition discards the flag and cancels the pending reset.
    var isClickable by remember { mutableStateOf(true) }
    LaunchedEffect(isClickable) {
        delay(3500)
        isClickable = true
    }

    Button(
        onClick = {
            if (isClickable) {
                isClickable = false
                onClick()
            }
        },
        modifier = modifier,
        shape = shape,
        colors = colors
    ) {
        Text(text = "Resume Learning")
    }
}

/**
 * Draws one info cell: a 14 dp icon beside a white label and a value below it. The caller's
 * modifier, which carries weight, comes first in the chain, so fillMaxWidth fills only the share
 * that the weight gives this cell.
 */
@Composable
fun TextEnrolled(imageId:Int,content:String,value:String, modifier: Modifier) {
    Row(modifier = modifier
        .fillMaxWidth(), horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top) {

        // The empty contentDescription leaves the icon without a spoken label for accessibility
        // services.
        Image(painter = painterResource(id =imageId), contentDescription ="",
            modifier = Modifier
                .padding(top = 1.dp)
                .height(14.dp)
                .width(14.dp))
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start) {
            // The label and the value each stop at two lines and end with an ellipsis, which keeps
            // the three cells of a row at a bounded height.
            Text(text = content,  modifier = Modifier
                .padding(start = 3.dp, top = 0.dp)
                .fillMaxWidth(), color = Color.White,
                fontSize = 11.sp,
                textAlign = TextAlign.Start,
                lineHeight = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2)
            Text(text = value, modifier =  Modifier
                .padding(start = 3.dp)
                .fillMaxWidth(), color = liteBlackTextColor,
                fontSize = 11.sp,
                textAlign = TextAlign.Start,
                lineHeight = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2)
        }
    }


}










/**
 * Pages through the enrolled courses, one card per page. The list size sets the page count, so an
 * empty list gives zero pages.
 */
@Composable
fun InitEnrolledCourse(list: List<EnrolledCourseEntity> = listOf(), paymentData:PaymentScreenState,viewModel: HomeViewModel, paymentViewModel: PaymentViewModel, onNavigateToLearning : (List<String>) -> Unit, navigateToModuleList :(() -> Unit)
) {
    Column {
        val pagerState = rememberPagerState(pageCount = { list.size },)



        // Observing these five values makes the pager recompose when any of them changes. Each
        // starts from its LiveData's current value.
        val curiculum=paymentViewModel.curiculum.observeAsState()

        val courseId=paymentViewModel.courseId.observeAsState()

        val unitId = paymentViewModel.unitId.observeAsState()

        val lessonId=paymentViewModel.lessonId.observeAsState()

        val moduleId=paymentViewModel.moduleId.observeAsState()



        // Runs on the first composition and again whenever the settled page changes. It fetches
        // data for the course on screen, passing its courseId, the page index as text and its
        // courseName. The empty check guards list access when there are zero pages.
        LaunchedEffect(pagerState.currentPage) {
            if (list.isNotEmpty()) {
                viewModel.doFetchDataFromRemote2(
                    list[pagerState.currentPage].courseId.toString(),
                    pagerState.currentPage.toString(),
                    courseName = list[pagerState.currentPage].courseName.toString()
                )
            }
        }
        // Also keyed on the current page. It calls changeToNull first and then passes the same
        // split list to each of the five encrypt calls, in this order.
        LaunchedEffect(pagerState.currentPage){
            paymentViewModel.changeToNull()
            // For example, "a,b,c" splits into ["a", "b", "c"]. The result is null when there is
            // no entry for the page or when nextunit is null.
            val unitdata= list.getOrNull(pagerState.currentPage)?.nextunit?.split(",")
            paymentViewModel.encryptcuriculum(unitdata)
            paymentViewModel.encryptcourseid(unitdata)
            paymentViewModel.encryptmodule(unitdata)
            paymentViewModel.encryptlessonid(unitdata)
            paymentViewModel.encryptunitid(unitdata)

        }
        // While any of the five values is null, the pager fills the available size so that the
        // centred spinner sits in the middle. Once all five are set, it wraps its content and gets
        // a 5 dp shadow.
        HorizontalPager(state = pagerState,
            modifier = if(curiculum.value!=null&&courseId.value!=null&&lessonId.value!=null&&unitId.value!=null&&moduleId.value!=null)
                Modifier
                    .fillMaxWidth()
                    .shadow(5.dp)
                    .wrapContentHeight()
            else Modifier
                .fillMaxSize()
                .wrapContentHeight(),
            contentPadding = PaddingValues(horizontal = 1.dp),
            pageSize = PageSize.Fill,
            pageSpacing = 4.dp,
            flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
            userScrollEnabled = true,
            reverseLayout = false,
            ) { index ->

            val filteredData = paymentData.unPaidList.filterKeys { key ->
                list[index].courseName== key
            }


            // filteredData keeps only the unPaidList entry whose key equals this page's
            // courseName. For example, keys {A, B} on B's page give {B: …}. A page shows the card
            // only when all five values are non-null; otherwise it shows a spinner.
            if(curiculum.value!=null&&courseId.value!=null &&lessonId.value!=null&&unitId.value!=null&&moduleId.value!=null) {
                EnrolledCourseItem(
                    entity = list[index], paymentlist = filteredData,
                    paymentViewModel, onNavigateToLearning, navigateToModuleList
                )
            } else{
                Box(modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
        HorizontalSliderIndicator(0,pagerState= pagerState, list.size)
    }


}
