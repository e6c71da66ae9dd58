/*
 * Shows a search text field with a category dropdown card underneath. Typing stores the query and
 * sets the caller's expanded flag to whether the query is non-empty. That flag shows or hides the
 * card. The card lists matching categories, and tapping one writes its name into the field and
 * closes the card. The field reports its laid-out size into shared state, and the card reads it
 * back to set its own width.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.constraintlayout.compose.ConstraintLayout
import com.melnonia.academiccourseapp.ui.theme.ExploreTitleColor
import com.melnonia.academiccourseapp.ui.theme.SearchBArColor

/**
 * The caller owns expanded, so it can open or close the dropdown too. This composable writes the
 * flag on every edit and on every selection.
 */
@Composable
fun SearchBar(expanded: MutableState<Boolean>){
    // The fixed set of labels the dropdown searches; "Others" is matched whatever the query.
    val categories = listOf("Food", "Beverages","Sports","Learning","Travel","Rent","Bills","Fees","Others")

    // rememberSaveable keeps the typed query across configuration changes such as rotation, unlike
    // the plain remember values below.
    val searchTxt = rememberSaveable { mutableStateOf("") }

    // Holds 55.dp and nothing here changes it; the field's height modifier only reads it.
    val heightTextFields = remember{mutableStateOf(55.dp)}
    // In pixels, and Size.Zero until the first layout pass, so the card can be zero width for its
    // first frame.
    val textFieldSize = remember { mutableStateOf(Size.Zero) }

    ConstraintLayout(modifier = Modifier
        .fillMaxWidth())
    {
        // The search row is pinned to the parent's top, and the dropdown's top links to the row's
        // bottom, so the card always sits just below the field.
        val (dropdown, searchBar) = createRefs()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(searchBar) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    )
    {

        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = SearchBArColor, shape =RoundedCornerShape(10.dp) )
                .height(heightTextFields.value)
                .onGloballyPositioned { coordinate ->
                    // remembered so the dropdown card can match the text field width
                    textFieldSize.value = coordinate.size.toSize()
                }
            ,
            value = searchTxt.value,
            onValueChange = {
                            searchTxt.value = it
                            expanded.value = searchTxt.value.count()>0
                            },
            textStyle = MaterialTheme.typography.subtitle1,
            placeholder = {
                          Text(text = "Search here")
            },
            leadingIcon = {
                          Icon(Icons.Default.Search, contentDescription = null )
            },
            trailingIcon = {
                when{
                    // The clear button appears only while there is text. It empties the query but
                    // leaves expanded unchanged, so an open card stays visible with an empty list,
                    // because of the non-empty check further down.
                    searchTxt.value.count() > 0 ->
                        IconButton(onClick = { searchTxt.value = "" }) {
                            Icon(
                                imageVector = Icons.Default.Done,
                                contentDescription = null
                            )
                        }

                }

            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            singleLine=true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                textColor = ExploreTitleColor,
                backgroundColor = Color.Transparent,
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
            )

    }

        // Animates the card in and out as expanded flips.
        AnimatedVisibility(
            visible = expanded.value,
            modifier = Modifier.constrainAs(dropdown) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(searchBar.bottom)
            }
        ) {
            // The width converts the field's measured pixel width to dp through the current
            // density, which keeps the card in step with the field.
            Card(
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() }),
                shape = RoundedCornerShape(0.dp),
                elevation = 15.dp,
            ) {
                // Caps the list at 150.dp; more rows than fit must be scrolled.
                LazyColumn(modifier = Modifier
                    .heightIn(max = 150.dp)) {
                // Matching ignores case and is a substring test, and results are sorted
                // alphabetically. For example, the query "o" keeps Food, Sports and Others, then
                // sorts them to Food, Others, Sports; "ee" gives Fees, Others.
                if(searchTxt.value.count()>0) {
                    // "Others" is always offered alongside the matching categories
                    categories.filter {
                        (it.lowercase().contains(searchTxt.value.lowercase())||it.lowercase().contains("others"))
                    }.sorted().also {

                        // Each row's callback receives its own title.
                        items(it) { categoryItem ->
                            CategoryItems(categoryItem) { title ->
                                searchTxt.value = title
                                // Collapses the card after a pick, while the chosen title stays in
                                // the field as the query.
                                expanded.value = false
                            }
                        }
                    }
                }
                }
            }
        }
    }

}

/**
 * A tappable row for one label. Because clickable comes before padding, the padded area is part of
 * the tap target.
 */
@Composable
fun CategoryItems(title: String,
                  onSelect:(String) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(title) }
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The text is drawn black regardless of the theme.
        Text(text = title, color = Color.Black, fontSize = 16.sp)
    }
}
