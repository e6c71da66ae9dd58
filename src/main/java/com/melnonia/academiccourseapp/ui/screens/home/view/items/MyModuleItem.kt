/*
 * Renders a horizontal strip of course-module cards. InitMyModule sorts the given entities by
 * sortOrder and lays each one out with MyModuleItem. MyModuleItem sizes a card from the screen
 * width, paints a randomly chosen background, and stacks an avatar image, the module name and a
 * DebouncedButton. A tap on that button calls MyModuleItem's onRedirect, which in turn calls
 * InitMyModule's onRedirect with the tapped entity. DebouncedButton keeps its own clickability
 * flag, so repeated taps within 3.5 seconds are ignored.
 */
package com.melnonia.academiccourseapp.ui.screens.home.view.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.ui.theme.moduleButtonColor
import com.melnonia.academiccourseapp.utils.CommonUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

@Composable
fun MyModuleItem(
    entity: CourseModuleEntity = CourseModuleEntity(),
    onRedirect: () -> Unit
) {
    val config = LocalConfiguration.current

    var isClickable by remember { mutableStateOf(true) }
    LaunchedEffect(isClickable) {
        delay(3500) // Re-enables clicks after 3.5 seconds
        isClickable = true
    }
    val clickEvent = MutableSharedFlow<Unit>()
    LaunchedEffect(Unit) {
        clickEvent.debounce(500).collect { // Debounce by 500ms.

        }
    }

    val colorList = listOf(
        R.drawable.ic_module_orange_bg,
        R.drawable.ic_module_pink_bg,
        R.drawable.ic_module_yellow,
        R.drawable.ic_module_green
    )
    // Card width is just under half the screen, leaving room for two cards plus spacing; for a
    // 410dp-wide screen, 410 / 2.05 = 200dp, minus 10 gives 190dp.
    val width = (config.screenWidthDp.dp / 2.05f) - 10.dp
    // Height keeps a 5:6 width-to-height ratio, so a 190dp-wide card is 228dp tall.
    val height = width * 6 / 5f
    // The background drawable is picked once through rememberSaveable, so the colour stays fixed
    // across recompositions and saved-state restore instead of being drawn again each time.
    Box(
        modifier = Modifier
            .height(height)
            .width(width)
            .paint(
                painterResource(id = rememberSaveable { colorList.random() }),
                contentScale = ContentScale.FillBounds
            )
            .clip(RoundedCornerShape(5.dp)),
        contentAlignment = Alignment.Center
    ) {

        // Weights split the column height 3:1:1 between image, name and button; for a 228dp card,
        // 20dp of padding and two 2dp gaps leave 204dp, giving about 122dp, 41dp and 41dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Image(
                painter = painterResource(
                    id = R.drawable.ic_module_avatar_bg
                ),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentWidth()
                    .fillMaxHeight()
                    .weight(3f),
                alignment = Alignment.Center
            )
            // The name is capped at two lines and ellipsized so a long name stays inside its
            // weighted slot.
            Text(
                CommonUtil.isValidContent(entity.moduleName),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .fillMaxWidth(),
                color = Color.Black,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                lineHeight = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Our Button
            DebouncedButton(
                colors = ButtonDefaults.buttonColors(containerColor = moduleButtonColor),
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(1f),
                shape = RoundedCornerShape(10.dp),
                onClick = {
                    onRedirect()
                }
            )
        }
    }
}

@Composable
fun InitMyModule(
    moduleListState: LazyListState,
    courseModuleDBList: List<CourseModuleEntity>,
    onRedirect: (item: CourseModuleEntity) -> Unit
) {
    LazyRow(
        state = moduleListState,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The sorted copy is rebuilt on each recomposition; items are addressed by position, and
        // the scroll position lives in the caller-owned moduleListState.
        items(courseModuleDBList.sortedBy { it.sortOrder }) { item ->
            LaunchedEffect(true) {
            }
            MyModuleItem(
                entity = item
            ) {
                // Each item's lambda captures its own entity, so the callback reports the module
                // that was tapped.
                onRedirect(item)
            }
        }
    }
}

@Composable
fun DebouncedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors,
    shape: RoundedCornerShape
) {
    // The flag starts true so the first tap always goes through.
    var isClickable by remember { mutableStateOf(true) }
    // The effect restarts whenever the flag changes; on first composition it only waits and writes
    // true again, but after a tap sets the flag false it re-enables the button 3.5 seconds later.
    LaunchedEffect(isClickable) {
        delay(3500) // Re-enables clicks after 3.5 seconds
        isClickable = true
    }
    Button(
        onClick = {
            if (isClickable) {
                // The flag drops before onClick runs, so further taps in the window fail the
                // guard; for example, a second tap at 1 second is ignored, while one at 4 seconds
                // fires.
                isClickable = false
                onClick()
            }
        },
        modifier = modifier,
        shape = shape,
        colors = colors
    ) {
        // The label content is supplied with the button's row scope.
        ComposableSingletonsMyModuleItem.goToModuleLabel(this)
    }
}
