/*
 * Renders one tappable tab of the discussion category list and writes the tapped category back
 * into state that the caller owns. The caller's selectedTabIndex decides which tab is highlighted.
 * A click stores the tab's category id in catId and resets pageNumber to "1", but only when that
 * category differs from the current one. The index must be a valid position in
 * categories.value.data, or the lookups in the click handler and the label fail. The label is the
 * category title passed through addEllipsisAfterFirstWord and limited to one line.
 */
package com.melnonia.academiccourseapp.ui.nads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnonia.academiccourseapp.nework.data.discussion.discussioncategory.DiscussionCategory
import com.melnonia.academiccourseapp.ui.theme.amaGrey
import com.melnonia.academiccourseapp.ui.theme.tabBackground

// Content of a single category tab in the discussion board's category list
internal class DiscussionBoardItemContent(
    private val selectedTabIndex: MutableState<Int>,
    private val categories: State<DiscussionCategory>,
    private val catId: MutableState<String>,
    private val pageNumber: MutableState<String>,
    private val customFontFamily: FontFamily
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Called once per list item, with index selecting both the category and this tab's highlight
     * state.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Remembered without keys, so this colour state survives recompositions of the item. Grey
        // is only its value on first composition.
        val itemBackground = remember { mutableStateOf(amaGrey) }
        // Recomputed on every recomposition, so the tab at selectedTabIndex always ends up
        // highlighted and all others grey.
        itemBackground.value = if (selectedTabIndex.value == index) tabBackground else amaGrey

        // requiredWidth ignores the width constraints passed in, so every tab is 87dp wide however
        // much space the list offers.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .height(35.dp)
                .requiredWidth(87.dp)
                .background(amaGrey),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The button fills the column and paints the rounded, possibly highlighted background.
            // The grey column shows only behind the rounded corners.
            TextButton(
                onClick = {
                    //  Switch to the clicked category if it is not the current one
                    if (categories.value.data[index].categoriesId.toString() != catId.value) {
                        // The numeric id is compared as a string. For example, id 3 becomes "3"
                        // and matches catId "3". Tapping the tab already in catId leaves catId and
                        // pageNumber untouched.
                        catId.value = categories.value.data[index].categoriesId.toString()
                        //  Going to first page again
                        pageNumber.value = "1"
                    }
                    //  Highlight the newly selected category, otherwise reset the background to grey
                    if (selectedTabIndex.value != index) {
                        // Set here and again from selectedTabIndex on the next recomposition, so
                        // both stay in agreement.
                        itemBackground.value = tabBackground
                        // Every tab reads selectedTabIndex, so this write recomposes them all and
                        // the previously selected tab turns grey.
                        selectedTabIndex.value = index
                    } else {
                        // Tapping the selected tab again greys it only until the next
                        // recomposition. At that point the assignment above restores the
                        // highlight, because selectedTabIndex still equals index.
                        itemBackground.value = amaGrey
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .background(itemBackground.value, RoundedCornerShape(size = 6.dp)),
                content = {
                    Text(
                        text = addEllipsisAfterFirstWord(categories.value.data[index].title.toString()),
                        modifier = Modifier,
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = customFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = 14.52.sp,
                        maxLines = 1,
                    )
                }
            )
        }
    }
}
