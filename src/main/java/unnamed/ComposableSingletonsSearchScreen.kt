/*
 * Defines three internal composable lambdas: a "Search Courses" text and two icons. Each is a
 * fixed top-level value rather than a function.
 */
package unnamed

import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.ui.theme.exploreTitleColor

internal val searchTitle: @Composable () -> Unit = {
    Text("Search Courses", color = exploreTitleColor)
}
internal val searchIcon: @Composable () -> Unit = {
    Icon(painterResource(id = R.drawable.ic_search_bar_icon), contentDescription = "Search icon", tint = MaterialTheme.colors.onBackground)
}
internal val clearIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Clear, contentDescription = "Clear icon", tint = exploreTitleColor)
}
