/*
 * Renders one tab-like button per index of a lazy list of status names. A button is pink when its
 * name matches the shared selectedStatus and shadow-coloured otherwise. The caller owns the
 * selection state and passes the same object to every button. Tapping a button writes the new
 * status there, and every other item reads it on its next composition and drops its highlight.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnonia.academiccourseapp.ui.theme.tabPink
import com.melnonia.academiccourseapp.ui.theme.tabShadow

class ItemContent(
    private val items: List<String>,
    private val selectedStatus: MutableState<String>
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyScope: LazyItemScope, index: Int) {
        // The index must lie within items, otherwise the lookup throws.
        val item = items[index]
        // Each item keeps its own colour state across recompositions, and the assignment below
        // replaces its initial value.
        val buttonColor = remember { mutableStateOf(tabShadow) }
        // Highlight the button of the currently selected status on every composition
        buttonColor.value = if (selectedStatus.value == item) tabPink else tabShadow

        val buttonColors = ButtonDefaults.buttonColors(containerColor = buttonColor.value)
        val buttonModifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
        val buttonShape = RoundedCornerShape(10.dp)
        Button(
            onClick = {
                if (selectedStatus.value != item) {
                    buttonColor.value = tabPink
                    selectedStatus.value = item
                } else {
                    buttonColor.value = tabShadow
                }
            },
            shape = buttonShape,
            modifier = buttonModifier,
            colors = buttonColors
        ) {
            Text(
                text = item,
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
