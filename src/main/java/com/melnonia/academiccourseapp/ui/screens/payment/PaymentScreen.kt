/*
 * Shows a payment screen where a switcher steps through the user's active enrolled courses that
 * are not "Free Trial". For the selected course it lists the pending fees, each with a pay button,
 * followed by the completed payments. PaymentScreen asks PaymentViewModel for data once and
 * observes the enrolled courses from HomeViewModel. It then works out the selected course's title
 * and unpaid list in effects keyed on the switcher index, the payment state and the course list.
 * CourseSwitcher keeps its own saved position and reports each move through callbacks that set the
 * screen's index, while shimmer placeholders fill the gaps until data arrives.
 */
package com.melnonia.academiccourseapp.ui.screens.payment

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.nework.apiresponsestate.ActiveState
import com.melnonia.academiccourseapp.nework.data.payment.PaymentResponse
import com.melnonia.academiccourseapp.ui.components.SpacerHorizontal
import com.melnonia.academiccourseapp.ui.components.SpacerVertical
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import com.melnonia.academiccourseapp.ui.theme.AssignmentTitleColor
import com.melnonia.academiccourseapp.ui.theme.BtnPrimaryPink
import com.melnonia.academiccourseapp.ui.theme.ExploreTitleColor
import com.melnonia.academiccourseapp.ui.theme.GreyBlackTextColor
import com.melnonia.academiccourseapp.ui.theme.HomeBgColor
import com.melnonia.academiccourseapp.ui.theme.PaymentDivider
import com.melnonia.academiccourseapp.ui.theme.PaymentHistoryBg
import com.melnonia.academiccourseapp.utils.CommonUtil
import com.melnonia.academiccourseapp.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Builds the screen state and the lazy list. The index into the filtered course list decides which
 * course's unpaid fees are shown, but the paid history is matched by the title string rather than
 * by that index, so both depend on the effect that sets the title.
 */
@Composable
fun PaymentScreen(
    navController: NavHostController,
    route: String,
    viewModel: HomeViewModel = hiltViewModel<HomeViewModel>(),
    paymentViewModel: PaymentViewModel = hiltViewModel<PaymentViewModel>(),
) {
    // The key true never changes, so getData runs once when the screen enters composition and not
    // on each recomposition; it runs again only if the screen leaves composition and returns.
    LaunchedEffect(
        key1 = true,
        block = {
            paymentViewModel.getData()
        },
    )

    // Read through value in the effect keys and in the list. Its unPaidList holds pairs of a
    // course name and that course's fee list, and its paidList holds paid responses for all
    // courses together.
    val paymentState = paymentViewModel.state
    val context = LocalContext.current
    // Holds the unpaid fees of the selected course only; the effect below replaces it on every
    // change of index, payment state or course list.
    val unPaidList = remember { mutableStateOf<List<PaymentResponse>>(emptyList()) }
    val enrolledCourses =
        viewModel.enrolledCourseDbLiveData.observeAsState(initial = emptyList())
    // Position of the selected course among active courses that are not "Free Trial". CourseSwitcher
    // changes it through onPrev and onNext. Saved like CourseSwitcher's own position, so both survive
    // a configuration change together.
    val index = rememberSaveable { mutableIntStateOf(0) }
    // Highest valid switcher position. The effect below overwrites it with the qualifying course
    // count minus one: three such courses give 2, so positions 0 to 2, and none gives -1, which
    // keeps the next arrow dimmed and inactive.
    val maxIndex =
        remember(key1 = Unit, calculation = { mutableIntStateOf(enrolledCourses.value.filter { it.activeStatus == ActiveState.Active.status }.filter { it.enrollStatus != "Free Trial" }.size) })
    // Holds every paid response across all courses; the list below narrows it to the current
    // title.
    val paidList = remember { mutableStateOf<List<PaymentResponse>>(emptyList()) }
    // Shown in the switcher and used as the key that paid items are matched against. It stays "-"
    // until a course is resolved while some payment data exists, and falls back to "-" when that
    // course's name is null.
    val title = remember { mutableStateOf("-") }
    // Keyed on payment state and on enrolledCourses, which it reads, so maxIndex follows both,
    // also when the courses load after the payments.
    LaunchedEffect(
        key1 = paymentState.value,
        key2 = enrolledCourses.value,
        block = {
            maxIndex.intValue =
                enrolledCourses.value.filter { it.activeStatus == ActiveState.Active.status }
                    .filter { it.enrollStatus != "Free Trial" }.size - 1
        },
    )

    // Resolves the selected course against the payment data. The first pair whose name equals the
    // course name wins. The title changes only when either the unpaid or the paid list has
    // entries, so with no payment data at all the earlier title remains.
    LaunchedEffect(
        key1 = index.intValue, key2 = paymentState.value,
        key3 = enrolledCourses.value,
        block = {
            val courses =
                enrolledCourses.value.filter { it.activeStatus == ActiveState.Active.status }
                    .filter { it.enrollStatus != "Free Trial" }
            // Payments may answer before the courses load; this runs again when they do.
            if (courses.isEmpty()) return@LaunchedEffect

            val list = paymentState.value.unPaidList.toList()
            val paidItems = paymentState.value.paidList.toList()
            unPaidList.value = emptyList()
            if (list.isNotEmpty()) {
                // The list is cleared just before this search, so a course with no matching pair
                // shows no fees instead of keeping the previous course's fees.
                for (pair in list) {
                    if (pair.first == courses[index.intValue].courseName) {
                        unPaidList.value = pair.second
                        break
                    }
                }
                title.value = courses[index.intValue].courseName ?: "-"
            } else if (paidItems.isNotEmpty()) {
                title.value = courses[index.intValue].courseName ?: "-"
            }
            if (paidItems.isNotEmpty()) {
                // Replaced only when paid items exist, so an empty paid result keeps whatever
                // entries were there before.
                paidList.value = paidItems
            }
        },
    )
    // The unpaid shimmer lasts at most three seconds from first composition. After that, an empty
    // unpaid list renders nothing at all in that section.
    val showShimmer = remember { mutableStateOf(true) }

    LaunchedEffect(
        key1 = Unit,
    ) {
        delay(3000)
        showShimmer.value = false
    }

    LazyColumn(
        modifier =
            Modifier
                .background(HomeBgColor)
                .fillMaxSize()
                .padding(10.dp),
    ) {
        item {
            // CourseSwitcher holds its own position and changes index only through these
            // callbacks, so the two stay equal because both start at 0 and move together.
            CourseSwitcher(
                title = title.value,
                max = maxIndex.intValue,
                onPrev = { index.intValue = it },
                onNext = { index.intValue = it },
            )
        }
        // Shows one placeholder only while there are no unpaid fees and the three-second window is
        // still open.
        if (unPaidList.value.isEmpty() && showShimmer.value) {
            item {
                CommonShimmer(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(3.3f, true),
                )
            }
        } else {
            items(unPaidList.value) { response ->
                PaymentItem(data = response, paymentViewModel = paymentViewModel, context = context)
            }
        }

        // The two spacers together leave a 48 dp gap between the pending fees and the history.
        item {
            SpacerVertical(16.dp)
            SpacerVertical(32.dp)
        }
        // Checks the raw payment state rather than paidList, so the three placeholders stay for as
        // long as no paid data has arrived, with no time limit.
        if (paymentState.value.paidList.isEmpty()) {
            items(3) {
                CommonShimmer(
                    modifier =
                        Modifier
                            .padding(5.dp)
                            .fillParentMaxWidth()
                            .aspectRatio(3.3f, false),
                )
            }
        } else {
            // Keeps only the paid items whose course name equals the current title, so the history
            // follows the switcher once the title is set.
            val list = paidList.value.filter { it.courseName == title.value }
            items(list) { response ->
                PaymentHistoryItem(response)
            }
        }
    }
}

/**
 * Draws one unpaid fee card: an optional due-date tile, the fee type and amount, and a pay button.
 * isBlue picks both the button colour and the tile background drawable. Every parameter has a
 * default, so it can be called with none.
 */
@Composable
fun PaymentItem(
    isBlue: Boolean = true,
    data: PaymentResponse = PaymentResponse(),
    paymentViewModel: PaymentViewModel = hiltViewModel(),
    context: Context = LocalContext.current,
) {
    // Guards against repeated taps on the pay button.
    val isClickable = remember { mutableStateOf(true) }
    // Re-enables the pay button a few seconds after it was tapped
    LaunchedEffect(
        key1 = isClickable.value,
    ) {
        // Setting the flag to false in onClick restarts this effect, and 4000 ms later it returns
        // to true, so any taps during those four seconds are ignored. On first composition the
        // effect also runs and sets a value that is already true.
        delay(4000L)
        isClickable.value = true
    }
    val modifier =
        Modifier
            .fillMaxWidth()
            .aspectRatio(3.3f, true)
            .background(Color.White, RoundedCornerShape(5.dp))
            .padding(10.dp)

    val containerColor = if (isBlue) {
        AssignmentTitleColor
    } else {
        BtnPrimaryPink
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        val painter = painterResource(
            id = if (isBlue) {
                R.drawable.ic_payment_progress_blue
            } else {
                R.drawable.ic_payment_progress_red
            },
        )
        // Shows the date tile only for a scheduled payment that has a due date. Without it, the
        // details column, at weight 3, takes all the width left after the spacer.
        if (data.isScheduledPayment == true && data.dueDate != null) {
            Box(
                modifier =
                    Modifier
                        .paint(painter, contentScale = ContentScale.FillBounds)
                        .aspectRatio(1.0f)
                        .weight(1.0f)
                        .clip(RoundedCornerShape(5.dp)),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(5.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each Text below passes the due date with the dd-MM-yyyy pattern plus a
                    // pattern for one part: day, short month name in the device locale, or year.
                    // The tile therefore stacks three lines.
                    val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    val dd = SimpleDateFormat("dd", Locale.getDefault())
                    val mm = SimpleDateFormat("MMM", Locale.getDefault())
                    val yy = SimpleDateFormat("yyyy", Locale.getDefault())
                    Text(
                        text = TimeUtils.formatDate(data.dueDate ?: "", simpleDateFormat, dd),
                        color = GreyBlackTextColor,
                        fontSize = 18.sp,
                    )
                    SpacerVertical(2.dp)
                    Text(
                        text = TimeUtils.formatDate(data.dueDate ?: "", simpleDateFormat, mm),
                        color = GreyBlackTextColor,
                        fontSize = 14.sp,
                    )
                    SpacerVertical(2.dp)
                    Text(
                        text = TimeUtils.formatDate(data.dueDate ?: "", simpleDateFormat, yy),
                        color = GreyBlackTextColor,
                        fontSize = 14.sp,
                    )
                    SpacerVertical(2.dp)
                }
            }

            SpacerHorizontal(7.dp)

            // A 1 dp divider that fills the row height, separating the date tile from the details.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .background(PaymentDivider),
            ) { }
        }
        SpacerHorizontal(7.dp)
        Column(
            modifier = Modifier
                .weight(3.0f)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.End,
        ) {
            // Splits the line so the fee type gets two thirds of the width and the amount one
            // third, with a 30 dp high divider between them.
            Row(
                modifier = Modifier
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier
                        .weight(2f),
                    text = CommonUtil.isValidContent(data.feeType),
                    color = AssignmentTitleColor,
                    fontSize = 15.sp,
                    lineHeight = 18.sp,
                )
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(30.dp)
                        .background(PaymentDivider),
                ) { }
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = "$" + data.netAmount,
                    color = GreyBlackTextColor,
                    fontSize = 15.sp,
                )
            }
            SpacerVertical(10.dp)
            val isLoading = false
            // Acts only while isClickable is true. It clears the flag before handing the card's
            // data and the context to doCreatePayment, which starts the four-second lockout above.
            Button(
                onClick = {
                    if (isClickable.value) {
                        isClickable.value = false
                        paymentViewModel.doCreatePayment(data, context)
                    }
                },
                modifier =
                    Modifier
                        .then(
                            if (data.dueDate != null) {
                                Modifier.fillMaxWidth()
                            } else {
                                Modifier.wrapContentWidth()
                            },
                        ).weight(1f),
                shape = RoundedCornerShape(5.dp),

                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = containerColor,
                    ),
            ) {
                val buttonText = if (!isLoading) {
                    stringResource(id = R.string.pay_now)
                } else {
                    stringResource(id = R.string.wait)
                }
                val buttonIcon = if (!isLoading) {
                    painterResource(id = R.drawable.ic_arrow_next)
                } else {
                    painterResource(id = R.drawable.ic_wait)
                }
                Text(
                    text = stringResource(id = R.string.pay_now),
                    color = Color.White,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.width(5.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_next),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Draws one completed payment card over a stretched background drawable at a 3.5 to 1 ratio. It
 * shows a 90 dp date tile when pymntDate is present, then the fee type with the amount, and then a
 * completion icon.
 */
@Composable
fun PaymentHistoryItem(data: PaymentResponse = PaymentResponse()) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .paint(
                    painterResource(R.drawable.ic_payment_history_bg),
                    contentScale = ContentScale.FillBounds,
                ).aspectRatio(3.5f, true)
                .clip(RoundedCornerShape(5.dp))
                .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        if (data.pymntDate != null) {
            Box(
                modifier =
                    Modifier
                        .size(90.dp)
                        .aspectRatio(1.0f)
                        .background(PaymentHistoryBg, RoundedCornerShape(5.dp)),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(5.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Builds the same three-part date tile as in PaymentItem, fed with the payment
                    // date instead of the due date.
                    val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    val dd = SimpleDateFormat("dd", Locale.getDefault())
                    val mm = SimpleDateFormat("MMM", Locale.getDefault())
                    val yy = SimpleDateFormat("yyyy", Locale.getDefault())
                    Text(
                        text = TimeUtils.formatDate(data.pymntDate, simpleDateFormat, dd),
                        color = GreyBlackTextColor,
                        fontSize = 18.sp,
                    )
                    SpacerVertical(2.dp)
                    Text(
                        text = TimeUtils.formatDate(data.pymntDate, simpleDateFormat, mm),
                        color = GreyBlackTextColor,
                        fontSize = 14.sp,
                    )
                    SpacerVertical(2.dp)
                    Text(
                        text = TimeUtils.formatDate(data.pymntDate, simpleDateFormat, yy),
                        color = GreyBlackTextColor,
                        fontSize = 14.sp,
                    )
                    SpacerVertical(2.dp)
                }
            }
        }

        Box(
            modifier = Modifier
                .width(1.dp)
                .background(PaymentDivider),
        ) { }

        // Puts the fee type and amount on one centred line. Its weight gives it all the width left
        // after the date tile and the 30 dp icon.
        Text(
            text = data.feeType + (" : $" + data.pymntAmt?.toInt()),
            modifier = Modifier
                .weight(3.0f),
            color = ExploreTitleColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,

            )
        Image(
            painter = painterResource(id = R.drawable.ic_payment_complete_icon),
            contentDescription = "",
            modifier = Modifier
                .height(30.dp)
                .width(30.dp),
            alignment = Alignment.Center,
        )
    }
}

/**
 * Shows left and right arrows around the title. Each tap moves the saved position by one and
 * passes the new value to onPrev or onNext. With max 2, the right arrow works from positions 0 and
 * 1; at 2 it drops to half alpha and ignores taps.
 */
@Composable
fun CourseSwitcher(
    title: String,
    max: Int,
    onPrev: (Int) -> Unit,
    onNext: (Int) -> Unit,
) {
    // Holds its own position, saved across configuration changes and starting at 0; a change of
    // max does not reset it.
    val currentPosition = rememberSaveable { mutableIntStateOf(0) }
    // Keyed on max, so it follows the caller's upper bound once the courses have loaded.
    val maxIndex = rememberSaveable(max) { mutableIntStateOf(max) }

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = "See more",
            modifier =
                Modifier
                    .width(50.dp)
                    .height(30.dp)
                    .weight(1.0f)
                    .alpha(if (currentPosition.intValue > 0) 1f else 0.5f)
                    .clickable {
                        // The left arrow stops at 0 and is dimmed there, so the caller never
                        // receives a negative position.
                        if (currentPosition.intValue > 0) {
                            currentPosition.intValue -= 1
                            onPrev.invoke(currentPosition.intValue)
                        }
                    },
            tint = Color.Black,
        )
        Text(
            text = title,
            modifier = Modifier
                .padding(5.dp)
                .weight(6.0f),
            color = AssignmentTitleColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Start,
        )
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = "See more",
            modifier =
                Modifier
                    .width(50.dp)
                    .alpha(if (maxIndex.intValue > currentPosition.intValue) 1f else 0.5f)
                    .height(30.dp)
                    .weight(1.0f)
                    .clickable {
                        // Keeps the position at or below maxIndex, the latest max passed in.
                        if (currentPosition.intValue < maxIndex.intValue) {
                            currentPosition.intValue += 1
                            onNext.invoke(currentPosition.intValue)
                        }
                    },
            tint = Color.Black,
        )
    }
}
