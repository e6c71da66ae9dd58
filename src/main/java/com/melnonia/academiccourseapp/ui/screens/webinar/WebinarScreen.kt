/*
 * Builds the webinar screen from the webinar list held by DiscussionWebinarViewModel. It asks the
 * view model to fetch once, then shows either an empty-state message or a scrolling page. The page
 * holds an auto-advancing pager of up to three featured webinar cards and a full list of upcoming
 * webinars. Each card shows the date, topic, speakers, a register button handled by
 * registerClickAction, and a countdown line whose text startEventCountDown writes into shared
 * state. AutoSlidingCarousel moves the pager on a timer and feeds DotsIndicator, while
 * UpcomingWebinar draws one tappable row per webinar using convertTo12HourFormat for its time
 * label.
 */
package com.melnonia.academiccourseapp.ui.screens.webinar

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import coil.compose.rememberImagePainter
import coil.transform.CircleCropTransformation
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.nework.data.webinar.WebinarItem
import com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels.DiscussionWebinarViewModel
import com.melnonia.academiccourseapp.ui.theme.amaBackground
import com.melnonia.academiccourseapp.ui.theme.amaBoldTextColor
import com.melnonia.academiccourseapp.ui.theme.amaGrey
import com.melnonia.academiccourseapp.ui.theme.loginBackground
import com.melnonia.academiccourseapp.ui.theme.seventyPercentWhite
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalPagerApi::class)
@Composable
fun WebinarScreen(
    discussionWebinarViewModel: DiscussionWebinarViewModel,
) {

    val scrollState = rememberScrollState()
    // Two stops for the card background: 0xFF303030 at the start and 0xFF534F4F at the end, spread
    // into Brush.linearGradient. With no offsets given, that gradient runs diagonally from the
    // top-left corner to the bottom-right.
    val colorStops = arrayOf(
        0f to Color(0xFF303030), 1f to Color(0xFF534F4F)
    )
    // This is not remembered, so every recomposition starts it as null. Passing it to
    // startEventCountDown passes the current value, and the callee cannot reassign this local.
    var countDownTimer: CountDownTimer? = null
    val namesList = arrayListOf(
        "Jane Doe",
        "Prof. John Smith",
        "Jane Doe",
    )
    val imagesList = listOf(R.drawable.leaderpic, R.drawable.leaderpic2, R.drawable.leaderpic)

    // Font families are rebuilt on every recomposition of this function, and the same interRegular
    // instance is passed to every card, row and label below.
    val interRegular = FontFamily(Font(R.font.interregular))
    val latoRegular = FontFamily(Font(R.font.latoregular))


    // collectAsState turns the view model's flow into Compose State, so every new list it emits
    // recomposes the screen and every webinarList.value read below.
    val webinarList = discussionWebinarViewModel.webinar.collectAsState()


    // Keyed on a constant, so getWebinar runs once when the screen enters composition and not
    // again on recomposition.
    LaunchedEffect(true) {
        discussionWebinarViewModel.getWebinar()
    }

    // Until the collected list holds at least one item, only this centred message is drawn, so the
    // carousel and list below never see an empty list.
    if (webinarList.value.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(),Alignment.Center){
            Text(text = "No Data to show here", textAlign = TextAlign.Center)
        }
    }
    else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(loginBackground)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, top = 5.dp)
            ) {
                Text(
                    "Webinars",
                    color = amaBoldTextColor,
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-1).sp
                )
            }

            // Capped at three featured cards. Because this branch runs only for a non-empty list,
            // the count is always between 1 and 3, which keeps the modulo in AutoSlidingCarousel
            // from dividing by zero. For example, 5 webinars give 3 pages and 2 give 2.
            AutoSlidingCarousel(
                itemsCount = if (webinarList.value.size > 3) 3 else webinarList.value.size,
                itemContent = { i ->

                    val isClickableRegister = remember {
                        // Register flag for this page only. It is remembered inside the pager's
                        // item content, so each page keeps its own flag across recompositions.
                        mutableStateOf(true)
                    }

                    LaunchedEffect(key1 = isClickableRegister.value) {
                        // Keyed on the flag's value, so each change to it cancels the running call
                        // and starts enableRegisterAfterDelay again with the same state object.
                        enableRegisterAfterDelay(isClickableRegister)
                    }

                    val eventStartTime = remember  {
                        // Remembered without a key, so it holds the start time read when this page
                        // was first composed, even if the list later changes.
                        mutableStateOf(webinarList.value[i].eventStartTime)
                    }

                    Column(
                        modifier = Modifier
                            .padding(start = 15.dp, top = 10.dp, end = 15.dp)
                            .background(
                                Brush.linearGradient(*colorStops),
                                shape = RoundedCornerShape(6.dp)
                            )
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.Start
                    ){
                        Spacer(modifier = Modifier.height(25.dp))

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 15.dp)
                        ) {
                            Spacer(modifier = Modifier.height(25.dp))
                            Icon(painter = painterResource(id = R.drawable.calender),
                                contentDescription = "Calender",
                                modifier= Modifier.size(15.dp),
                                tint= Color.White
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // The trailing space is appended to the date text itself, not added as
                            // padding.
                            Text(text = webinarList.value[i].eventStartDate+" ",
                                color = amaGrey,
                                fontSize = 10.sp,
                                lineHeight = 12.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = interRegular,
                                letterSpacing = 1.sp
                            )
                        }

                        Spacer(modifier = Modifier.height(10.dp))
                            Text(
                                text = webinarList.value[i].eventTopic.toString(),
                                lineHeight = 20.sp,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = interRegular,
                                color = Color.White,
                                modifier = Modifier.padding(start = 15.dp, end = 15.dp)
                            )

                        Spacer(modifier = Modifier.height(5.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {
                            Spacer(modifier = Modifier.width(15.dp))
                            // A fixed 280 dp yellow rule, indented 15 dp by the spacer before it,
                            // whatever the card's width.
                            Divider(
                                modifier= Modifier.width(280.dp),
                                thickness =  2.dp, color = Color.Yellow
                            )
                        }

                        Spacer(modifier = Modifier.height(15.dp))

                            //get the speaker list in a row one column each
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 15.dp, end = 15.dp)
                        ){
                            // Each speaker gets a column with weight 1f, so the row splits evenly;
                            // three speakers each take a third of the width. An empty speaker list
                            // leaves the row blank.
                            webinarList.value[i].eventSpeakers.forEach{
                                Column(
                                    modifier = Modifier
                                        .weight(1f),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Coil loads the image from speakerImagePath and circle-crops
                                    // the bitmap, and the CircleShape clip on the 55 dp box keeps
                                    // the drawn area round.
                                    Image(
                                        painter = rememberImagePainter(
                                            data = it.speakerImagePath,
                                            builder = {
                                                transformations(CircleCropTransformation())
                                            }
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(55.dp)
                                            .clip(shape = CircleShape),
                                        contentScale = ContentScale.Crop
                                    )
                                    Spacer(modifier = Modifier.height(8.dp))
                                    Text(
                                        text = it.speakerName,
                                        color = Color.White,
                                        fontSize = 10.sp,
                                        lineHeight = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = interRegular,
                                        textAlign = TextAlign.Center,
                                        modifier = Modifier.padding(top = 10.dp)
                                    )
                                    Text(
                                        text = it.speakerDesignation,
                                        color = Color.White,
                                        fontSize = 8.sp,
                                        lineHeight = 12.sp,
                                        fontWeight = FontWeight.W400,
                                        fontFamily = interRegular,
                                        textAlign = TextAlign.Center,
                                        modifier = Modifier.padding(top = 8.dp)
                                    )
                                }
                            }
                        }

                        Spacer(modifier = Modifier.height(25.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ){
                            val context = LocalContext.current
                            // The view intent is built once per page, on first composition, from
                            // that webinar's eventLinkUrl.
                            val intent = remember {
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(webinarList.value[i].eventLinkUrl)
                                )
                            }

                            // registerClickAction returns a function value; the trailing ()
                            // invokes it right away on each tap, passing the page's register flag
                            // along with the intent.
                            TextButton(
                                onClick = {
                                          registerClickAction(context, intent, isClickableRegister)()
                                },
                                modifier = Modifier
                                    .padding(start = 15.dp, end = 15.dp)
                                    .width(150.dp)
                                    .background(
                                        color = amaBackground,
                                        shape = RoundedCornerShape(6.dp)
                                    )
                            ) {
                                RegisterNowLabel(interRegular)
                            }
                        }

                        // Starts empty, so the line reads "Upcoming webinar starts in " until
                        // startEventCountDown writes a value into this state.
                        val countDownNumberOnDescriptionString = remember { mutableStateOf("") }
                        LaunchedEffect(true) {
                            // Runs once when this page's content enters composition. A fresh
                            // Ref.ObjectRef wraps the current countDownTimer value, and the
                            // countdown reaches the UI only through the remainingTime state passed
                            // alongside it.
                            startEventCountDown(data = webinarList, index = i, countDownTimer = Ref.ObjectRef<CountDownTimer?>().apply { element = countDownTimer }, remainingTime = countDownNumberOnDescriptionString)
                        }

                        Text(
                            buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        fontFamily = interRegular,
                                        fontWeight = FontWeight.W400,
                                        textDecoration = TextDecoration.Underline,
                                    )
                                ) {
                                    // Reading the state's value inside the builder makes this Text
                                    // recompose whenever startEventCountDown writes a new
                                    // countdown string.
                                    append("Upcoming webinar starts in ${countDownNumberOnDescriptionString.value}")
                                }

                            },
                            fontSize = 10.sp,
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            lineHeight = 27.sp,
                            fontStyle = FontStyle.Italic,
                            modifier = Modifier
                                .padding(15.dp)
                                .fillMaxWidth()
                        )
                    }
                }
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, top = 10.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "Upcoming Webinar",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp,
                    fontFamily = interRegular,
                    letterSpacing = (-1).sp,
                    color = amaBoldTextColor
                )
            }

            Spacer(modifier = Modifier.height(15.dp))

            // Every webinar in the list is drawn here, including the ones already featured in the
            // carousel, inside one white rounded column.
            Column(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .background(
                        Color.White,
                        shape = RoundedCornerShape(6.dp)
                    ),
                horizontalAlignment = Alignment.Start
            ) {

                // Each row is followed by a 15 dp spacer, including the last.
                webinarList.value.forEach() {
                    UpcomingWebinar(it)
                    Spacer(modifier = Modifier.height(15.dp))
                }


            }
            Spacer(modifier = Modifier.height(15.dp))

        }
    }

}

@Composable
fun Timers(){
}

/**
 * Splits a millisecond count into whole days, hours, minutes and seconds, dropping any leftover
 * milliseconds. For example, 90061000 ms gives 1 day, 1 h, 1 min and 1 s, which formats as "01
 * Days 01:01:01". The divisor constants fit in Int (a day is 86,400,000 ms), and dividing the Long
 * by them yields Long.
 */
internal fun calculateRemainingTime(millisUntilFinished: Long): String {
    val seconds = (millisUntilFinished / 1000) % 60
    val minutes = (millisUntilFinished / (1000 * 60)) % 60
    val hours = (millisUntilFinished / (1000 * 60 * 60)) % 24
    // Days are not wrapped, so counts above 99 simply print with more digits; %02d only pads up to
    // two.
    val days = (millisUntilFinished) / (1000 * 60 * 60 * 24)
    return String.format("%02d Days %02d:%02d:%02d", days, hours, minutes,seconds)
}
/**
 * Same breakdown as calculateRemainingTime but without days: hours wrap at 24, so 90061000 ms
 * formats as "01:01:01".
 */
private fun getFormattedTime(millisUntilFinished: Long): String {
    val seconds = (millisUntilFinished / 1000) % 60
    val minutes = (millisUntilFinished/(1000*60)) % 60
    val hours = (millisUntilFinished/(1000* 60 * 60)) %24
    return String.format("%02d:%02d:%02d", hours, minutes,seconds)
}

/**
 * Parses a "HH:mm:ss" string and reformats it as 12-hour "hh:mm a"; for example, "14:30:00"
 * becomes "02:30 PM" in an English locale. The AM/PM text follows the device's default locale.
 */
fun convertTo12HourFormat(time24: String): String {
    val sdf24 = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    val sdf12 = SimpleDateFormat("hh:mm a", Locale.getDefault())

    // SimpleDateFormat is lenient by default, so an out-of-range value such as "25:00:00" rolls
    // over to "01:00 AM" instead of failing. Text it cannot parse throws, and the catch returns
    // the literal "Invalid Time", which is then shown as the label.
    return try {
        val date = sdf24.parse(time24)
        sdf12.format(date!!)
    } catch (e: Exception) {
        e.printStackTrace()
        "Invalid Time"
    }
}

/**
 * Draws one upcoming-webinar row: an image with the 12-hour start time, the topic with a line
 * naming the date and speakers, and an arrow icon. Tapping the row opens the webinar's link
 * through an ACTION_VIEW intent. The isClickableUpcoming flag drops taps for 3.5 s after each
 * accepted one: a tap sets it false, which re-keys the LaunchedEffect, and the effect waits 3500
 * ms and sets it back to true. The first launch and the relaunch after the reset wait and then set
 * true again, which changes nothing.
 */
@Composable
fun UpcomingWebinar(
    webinar: WebinarItem,
){

    val interRegular = FontFamily(Font(R.font.interregular))

    val isClickableUpcoming= remember { mutableStateOf(true) }
    LaunchedEffect(key1 = isClickableUpcoming.value) {
        delay(3500)
        isClickableUpcoming.value=true
    }
    val context= LocalContext.current
       val intent= remember { Intent(
            Intent.ACTION_VIEW,
            Uri.parse(webinar.eventLinkUrl)
            ) }
    // Recomputed on every recomposition of the row, since convertTo12HourFormat is a plain call
    // and not remembered.
    val dt=convertTo12HourFormat(webinar.eventStartTime)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Checking and clearing the flag in the same click handler means a second tap
                // before the delayed reset is ignored, so only one activity start happens per 3.5
                // s window.
                if(isClickableUpcoming.value){
                    isClickableUpcoming.value=false
                    context.startActivity(intent)
                }
                       }
            .padding(start = 5.dp, top = 10.dp, end = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The three column weights are 0.35, 1 and 0.25 out of 1.6, so after the 5 dp spacer the
        // image column gets about 22% of the row, the text about 62% and the arrow about 16%.
        Column(
            modifier = Modifier
                .background(Color.White)
                .weight(0.35f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.webinarpng),
                contentDescription = "upcoming webinar image",
                modifier = Modifier
                    .size(75.dp)
                    .fillMaxWidth()
            )
            Text(
                text = dt,
                fontSize = 8.sp,
                fontWeight = FontWeight.W400,
                color = Color.White,
                lineHeight = 14.9.sp,
                textAlign = TextAlign.Center,
                fontFamily = interRegular,
                letterSpacing = 1.sp,
                modifier = Modifier
                    .background(Color.Black)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(6.dp))
            )
        }
        Spacer(modifier = Modifier.width(5.dp))
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = webinar.eventTopic,
                fontSize = 12.sp,
                lineHeight = 14.sp,
                fontWeight = FontWeight.Bold,
                color = amaBoldTextColor
            )

            // Three styled AnnotatedStrings are joined with + below; concatenation keeps each
            // part's span colours, giving the dark hint text, the date in amaBackground, then the
            // speaker list.
            val coursehint = buildAnnotatedString {
                withStyle(style = SpanStyle(color = Color(0xFF1C2745))){
                    append("Webinar will be conducted on ")
                }
            }

            val coursedate= buildAnnotatedString{
                withStyle(style = SpanStyle(color = amaBackground)){
                    append(webinar.eventStartDate.toString())}
            }

            val courseleader= buildAnnotatedString{
                withStyle(
                    style = SpanStyle(color = Color(0xFF1C2745))
                ){
                    append(" Course led by ")
                    // Each speaker name is followed by a comma, so two speakers give "A,B,".
                    webinar.eventSpeakers.forEach{
                        append(it.speakerName)
                        append(",")
                    }
                }
            }
            Text(
                coursehint+coursedate+courseleader,
                fontSize = 8.sp,
                fontFamily = interRegular,
                fontWeight = FontWeight.W400, lineHeight = 9.68.sp
            )
        }
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.25f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Spacer(modifier = Modifier.height(15.dp))
            Icon(painter = painterResource(id = R.drawable.rightarrow),
                contentDescription = "Right arrow for description",
                modifier= Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .size(35.dp)
                    .padding(top = 10.dp),
                tint= Color.Black)
        }
    }

}


/**
 * Creating a dot for Indicator
 *
 * @param modifier modifier for styling
 * @param size size of the dot
 * @param color color of the dot
 * */
@Composable
fun IndicatorDot(
    modifier: Modifier = Modifier, size: Dp, color: Color
) {
    // Order in the chain matters: the size is fixed first, then the shape is clipped, and only
    // then is the colour drawn, so the fill shows as a circle and not a square.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(color)
    )
}

/**
 * Creating the actual Dots Indicator
 *
 * @param modifier modifier for styling
 * @param totalDots number of page
 * @param selectedIndex index of the selected dot
 * @param selectedColor color when the dot is selected
 * @param unSelectedColor color when the dot is unselected
 * @param dotSize size of the dot
 * */
@Composable
fun DotsIndicator(
    modifier: Modifier = Modifier,
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color = Color.White,
    unSelectedColor: Color = seventyPercentWhite,
    dotSize: Dp,
) {
    // Wrapping both dimensions keeps the row only as large as its dots, so the parent Column's
    // horizontal centring places the indicator in the middle.
    LazyRow(
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight()
    ) {
        // One dot per page; only the dot whose index equals selectedIndex takes selectedColor, so
        // an index outside 0 until totalDots leaves every dot unselected.
        items(totalDots) { index ->
            IndicatorDot(
                size = dotSize,
                color = if (index == selectedIndex) selectedColor else unSelectedColor
            )
        }
    }
}

/**
 * Creating the Horizontal Pager with Auto Sliding
 *
 * @param modifier modifier for styling
 * @param autoSlideDuration time of the page to be displayed in Milli seconds
 * @param pagerState state of the pager
 * @param itemsCount number of items to be displayed in Pager
 * @param itemContent content to be displayed inside the Pager
 * */
@ExperimentalPagerApi
@Composable
fun AutoSlidingCarousel(
    modifier: Modifier = Modifier,
    autoSlideDuration: Long = 3000L,
    pagerState: PagerState = remember { PagerState() },
    itemsCount: Int,
    itemContent: @Composable (index: Int) -> Unit,
) {
    // True while the user is dragging the pager, read through the pager's interaction source.
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()

    // Each page stays autoSlideDuration ms, then the pager moves on to the next, wrapping to the first.
    LaunchedEffect(itemsCount) {
        while (true) {
            delay(autoSlideDuration)
            // Wraps to the first page: with 3 pages, from page 2 it scrolls to (2 + 1) % 3 = 0.
            // Keyed on itemsCount, the loop restarts when the count changes and is cancelled when
            // the carousel leaves composition. The loop does not check isDragged.
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % itemsCount)
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            count = itemsCount,
            state = pagerState,
        ) { page ->
            itemContent(page)
        }
        Spacer(modifier = Modifier.height(15.dp))
        // While dragging, the dot follows currentPage; otherwise it follows targetPage, so during
        // an automatic scroll the dot moves to the destination as the animation starts.
        DotsIndicator(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 6.dp),
            totalDots = itemsCount,
            selectedIndex = if (isDragged) pagerState.currentPage else pagerState.targetPage,
            dotSize = 8.dp
        )
    }
}


/**
 * Hands any ViewModel to WebinarScreen by casting it to DiscussionWebinarViewModel; passing any
 * other ViewModel type throws ClassCastException at the cast.
 */
@ExperimentalPagerApi
@Composable
fun WebinarScreenPrev(viewModels : ViewModel){
    WebinarScreen(discussionWebinarViewModel = viewModels as DiscussionWebinarViewModel )
}
