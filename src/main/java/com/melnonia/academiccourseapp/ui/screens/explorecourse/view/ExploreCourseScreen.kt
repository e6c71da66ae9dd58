/*
 * Builds the Compose screen for browsing courses as one lazy column: a header item with a search
 * field, a suggestion dropdown, a pager of suggested courses and category chips, then rows of up
 * to two course cards. Its data comes from the view model's state holders for categories, filtered
 * courses and suggestions. ExploreCourseScreen creates the shared MutableState values (query,
 * dropdown flag, field size and height, selected category) and passes them into the header, so the
 * header and the column's own click handler change the same state. Each course card blocks repeat
 * clicks on its button for a while after a tap.
 */
package com.melnonia.academiccourseapp.ui.screens.explorecourse.view

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.SubcomposeAsyncImage
import com.melnonia.academiccourseapp.db.entity.ExploreCourseEntity
import com.melnonia.academiccourseapp.ui.screens.explorecourse.viewmodel.ExploreCourseViewModel
import com.melnonia.academiccourseapp.ui.theme.bannerShadow
import com.melnonia.academiccourseapp.ui.theme.btnPrimaryPink
import com.melnonia.academiccourseapp.ui.theme.exploreTitleColor
import com.melnonia.academiccourseapp.ui.theme.homeBgColor
import com.melnonia.academiccourseapp.ui.theme.moduleButtonColor
import com.melnonia.academiccourseapp.ui.theme.moduleTextColor
import com.melnonia.academiccourseapp.ui.theme.tabShadow
import com.melnonia.academiccourseapp.utils.CommonUtil.isValidContent
import kotlinx.coroutines.delay
import android.content.Context
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.melnonia.academiccourseapp.ui.theme.searchBArColor

@Composable
fun ExploreCourseScreen(navController: NavHostController,model: ExploreCourseViewModel = hiltViewModel()) {

    // Reading `.value` during composition subscribes this composable, so it recomposes whenever
    // the view model replaces the course or category state.
    val state = model.state.value
    val categoryState = model.category_state.value
    val selectedCategory = remember {
        mutableStateOf("")
    }

    // The category keys are copied into a fresh ArrayList on every composition. That list then
    // feeds the selection effect and the category chips.
    val keys = categoryState.catgoryList
    val list = ArrayList<String>()
    keys.forEachIndexed { index, s ->
        list.add(s)
    }

    // Effect keys are compared by equality, and ArrayList equality compares contents. The effect
    // therefore restarts only when the category contents change, not on every recomposition that
    // builds a new list.
    LaunchedEffect(key1 =list){

        // While the categories are still empty nothing is selected, and selectedCategory stays at
        // its initial value. Once, say, ["All", "Design"] arrives, "All" is selected and sent to
        // model.event. Any later change to the list contents selects its first entry again.
        if(list!=emptyList<String>()){
            selectedCategory.value = list[0]
            model.event(selectedCategory.value)
        }
    }
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val isExpanded = remember {
        mutableStateOf(false)
    }

    val query = rememberSaveable {
        mutableStateOf("")
    }

    // This is the initial height of the search field. The header reads it through the field's
    // height modifier.
    val heightTextFields = remember {
        mutableStateOf(55.dp)
    }

    // The size starts at Size.Zero and is handed to the header, where the search field's
    // onGloballyPositioned hook receives it.
    val textFieldSize = remember{
        mutableStateOf(Size.Zero)
    }

    // The constant key makes this effect run once while the screen stays in composition.
    // Suggestions are always requested for "All", whatever category is selected.
    LaunchedEffect(true){
        model.getSuggestCourses("All")
    }


    val context = LocalContext.current

    // Tapping empty space in the column closes the suggestion dropdown. A null indication with its
    // own interaction source suppresses the ripple for that click.
    LazyColumn(
        Modifier
            .background(homeBgColor)
            .padding(10.dp)
            .fillMaxSize()
            .clickable(interactionSource = interactionSource, indication = null) {
                isExpanded.value = false
            },
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {

        //Search and category dropdown
        item {
            exploreCourseHeader(model ,textFieldSize,heightTextFields ,query,isExpanded,navController,context,list,selectedCategory)
        }

        // Courses are grouped two per row. For example, five courses give the rows [c1, c2], [c3,
        // c4] and [c5].
        val pairs = state.courseList.splitListIntoPairs()

        //course list
        for (value in pairs) {
            // Each row is its own lazy item, so rows are composed only as they scroll into view.
            item {
                exploreCourseRow(value, context)
            }
        }

    }
}

/**
 * Search field with its suggestion dropdown, the suggested-course carousel and the category chips.
 */
@Composable
fun exploreCourseHeader(
    model: ExploreCourseViewModel,
    textFieldSize: MutableState<Size>,
    heightTextFields: MutableState<Dp>,
    query: MutableState<String>,
    isExpanded: MutableState<Boolean>,
    navController: NavHostController,
    context: Context,
    list: List<String>,
    selectedCategory: MutableState<String>
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        ConstraintLayout(Modifier.fillMaxWidth()) {
            // Two references are created: the search field fills the parent width at the top, and
            // the dropdown is constrained below the search field.
            val (searchBar, dropdown) = createRefs()
            TextField(
                modifier = Modifier
                    .constrainAs(searchBar, FillParentWidthTopConstraint)
                    .fillMaxWidth()
                    .background(color = searchBArColor, shape = RoundedCornerShape(10.dp))
                    .height(heightTextFields.value)
                    .onGloballyPositioned(TextFieldSizeCallback(textFieldSize)),
                value = query.value,
                onValueChange = QueryChangeCallback(model, query, isExpanded),
                placeholder = ComposableSingletonsExploreCourseScreenKt.searchTitle,
                leadingIcon = ComposableSingletonsExploreCourseScreenKt.searchIcon,
                trailingIcon = { ClearQueryIconContent(query)() },
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = exploreTitleColor,
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
            // Qualified, so the outer Column's AnimatedVisibility overload is not picked.
            androidx.compose.animation.AnimatedVisibility(
                visible = isExpanded.value,
                modifier = Modifier.constrainAs(dropdown, BelowSearchBarConstraint(searchBar))
            ) {
                // The dropdown content gets the text-field size, the query and the expanded flag.
                // It is invoked with the AnimatedVisibility scope as receiver.
                AnimatedCardContent(textFieldSize, model, query, navController, isExpanded)(this)
            }
        }

        // Suggested courses, one card a page.
        val suggestionList = model.state_suggest.value.courseList
        // The pager takes its page count from a lambda, so it reads the size of the suggestion
        // list taken from state_suggest in this composition.
        val pagerState = rememberPagerState { suggestionList.size }
        HorizontalPager(pagerState) { page ->
            SuggestionPagerPage(suggestionList, pagerState, model, context)(this, page)
        }

        // Category chips; the selected one filters the course list below.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(5.dp)) {
            // One chip is composed per category index. The chip receives selectedCategory and the
            // model, so it can change the selection.
            items(list.size) { index ->
                CategoryItemContent(list, selectedCategory, list, model)(this, index)
            }
        }
    }
}

/**
 * One row of up to two course cards; a card's button opens the course site.
 */
@Composable
fun exploreCourseRow(value: List<ExploreCourseEntity>, context: Context, model: ExploreCourseViewModel = hiltViewModel()) {
    // Each card sits in a box with weight 1f. Two cards split the row evenly, and a lone card in
    // an odd last row takes the full width.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(5.dp)) {
        for (item in value) {
            Box(Modifier.weight(1f)) {
                CourseCard(item, model, CourseItemClick(context))
            }
        }
    }
}

/**
 * Creates a StartActivityForResult launcher whose result callback does nothing. Through `also`, it
 * then launches an ACTION_VIEW intent for the parsed URL.
 */
@Composable
private fun rememberOpenUrlLauncher(url: String): ManagedActivityResultLauncher<Intent, ActivityResult> {
    val context = LocalContext.current
    return rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Result is ignored
    }.also { it.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
}




@Composable
fun CourseCard(
    exploreCourseEntity:ExploreCourseEntity = ExploreCourseEntity(),
    viewModel:ExploreCourseViewModel,
    onRedirect:(ExploreCourseEntity) -> Unit
    ) {
    // The flag gates onRedirect. The LaunchedEffect below is keyed on the flag, so it also runs on
    // first composition, where setting true after 3500 ms changes nothing. After a click sets the
    // flag to false, the key change restarts the effect, which turns it back on 3.5 s later.
    var clickable= remember{
        mutableStateOf<Boolean>(true)
    }

    // Re-enables the button a while after a click
    LaunchedEffect(key1 = clickable.value, block = {
        delay(3500L)
        clickable.value = true
    })

    Box(modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .padding(2.dp)
        .shadow(5.dp)
        .background(Color.White, shape = RoundedCornerShape(5.dp)),
        contentAlignment = Alignment.Center){

        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start) {

            Box(contentAlignment = Alignment.BottomStart){

                // Coil loads courseImage asynchronously and shows a progress spinner until it is
                // ready. FillBounds stretches the picture to the full width and the fixed 160 dp
                // height, ignoring its aspect ratio.
                SubcomposeAsyncImage(model = exploreCourseEntity.courseImage,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(
                            shape =
                            RoundedCornerShape(
                                topStart = 5.dp,
                                topEnd = 5.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp
                            )
                        )
                        .height(160.dp),
                    loading = {
                        CircularProgressIndicator()
                    },
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillBounds
                )

                //Flexible Duration
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(bannerShadow.copy(alpha = 0.7f))
                        .padding(10.dp),
                                        horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    Text(
                        text = "Flexible Duration:",
                        color = tabShadow,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Start,
                        maxLines = 1
                    )

                    Spacer(Modifier.width(2.dp))


                    Text(
                        text = exploreCourseEntity.flexibleDuration.isValidContent(),
                        color = btnPrimaryPink,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Start,
                        maxLines = 1
                    )
                }
            }

            Column(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight().padding(8.dp),
                                    verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start) {

                Text(
                    text = exploreCourseEntity.courseName.isValidContent(),
                    color = exploreTitleColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )


                //course desc
                val description = HtmlCompat.fromHtml(exploreCourseEntity.courseDesc.isValidContent(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                // The description is parsed as HTML in legacy mode, and toString drops the spans,
                // so only plain text shows. Longer text is cut to three lines with an ellipsis.
                Text(
                    text = description.toString(),
                    color = moduleTextColor,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )

                Button(
                    onClick = {
                              if (clickable.value) {
                                  // The flag is cleared before redirecting, so any second tap
                                  // within the 3.5 s window is ignored. Clearing it also restarts
                                  // the re-enable effect.
                                  clickable.value = false
                                  onRedirect(exploreCourseEntity)
                              }
                              },
                    modifier = Modifier
                        .fillMaxWidth(),

                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = moduleButtonColor
                    )

                ) {
                    Text(
                        text = "Start Learning",
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }

            }
        }

    }

}

/**
 * Walks the list in steps of two, pairing neighbours and leaving a single-element list at the end
 * when the size is odd. For size 3: at i=0 it adds [e0, e1], at i=2 it adds [e2], and at i=4 it
 * stops. An empty list yields an empty result.
 */
fun <T> List<T>.splitListIntoPairs(): List<List<T>> {
    val pairs = mutableListOf<List<T>>()
    var i = 0
    while (i < this.size) {
        if (i + 1 < this.size) {
            pairs.add(listOf(this[i], this[i + 1]))
        } else {
            pairs.add(listOf(this[i]))
        }
        i += 2
    }
    return pairs
}
