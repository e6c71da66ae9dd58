/*
 * Shows the notifications held by HomeViewModel. An empty list gets a centered message; otherwise
 * each item gets one row, with dividers between rows. Each row picks an icon by category and shows
 * the item's title, course name and description. Items in the "Payment" category also get a button
 * that opens the item's redirect URL through an ACTION_VIEW intent. A per-row flag blocks repeated
 * taps, and a keyed LaunchedEffect resets it four seconds later.
 */
package com.melnonia.academiccourseapp.ui.screens.notifications

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.nework.data.notification.NotificationDataItem
import com.melnonia.academiccourseapp.ui.screens.home.viewmodel.HomeViewModel
import kotlinx.coroutines.delay

@Composable
fun NotificationScreen(
    homeViewModel: HomeViewModel
) {
    // collectAsState recomposes the screen whenever the view model's flow emits a new list.
    val notification = homeViewModel.notificationDataItem.collectAsState()
    if (notification.value.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = "No Notifications", color = Color.Red, textAlign = TextAlign.Center)
        }
    } else {
        LazyColumn {
            // Each list element is passed straight to NotificationItem, which accepts a nullable
            // item.
            items(notification.value) { item ->
                NotificationItem(item)
                Divider()
            }
        }
    }
}

@Composable
fun NotificationItem(
    item: NotificationDataItem?
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // remember keeps the flag per row across recompositions, and it starts true so the first
        // tap is accepted.
        var isClickablePay by remember { mutableStateOf(true) }
        // Re-enable the pay button a few seconds after it was pressed
        LaunchedEffect(key1 = isClickablePay) {
            // The effect is keyed on the flag, so setting it false restarts this coroutine and the
            // flag returns to true 4000 ms later; the first launch, with true, just writes true
            // again after the delay.
            delay(4000)
            isClickablePay = true
        }
        // Notification Image banner
        if (item?.category == "Payment") {
            // Payment items get a red-tinted bell; every other category, and a null item, gets the
            // untinted warning image.
            Icon(
                painter = painterResource(R.drawable.bell), contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = Color.Red
            )
        } else {
            Image(
                painter = painterResource(R.drawable.warningbell), contentDescription = null,
                modifier = Modifier.size(36.dp)
            )
        }
        Spacer(Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // toString on a null field or a null item produces the text "null" rather than an
            // empty string.
            Text(
                text = item?.title.toString(),
                color = Color.Black,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = item?.courseName.toString(),
                color = Color.Black,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = item?.description.toString(),
                color = Color.Black,
                style = MaterialTheme.typography.bodyMedium
            )
            // The category must equal "Payment" exactly, including case, for the button to appear.
            if (item?.category == "Payment") {
                // The button is disabled only when redirectUrl is exactly the empty string; a null
                // URL leaves it enabled.
                Button(
                    onClick = {
                        if (isClickablePay == true) {
                            // Clearing the flag before launching means a tap at 0 s is followed by
                            // ignored taps until about 4 s, when the effect re-enables it.
                            isClickablePay = false
                            // ACTION_VIEW lets the system pick an activity able to display the
                            // parsed redirect URL.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item?.redirectUrl))
                            context.startActivity(intent)
                        }
                    },
                    enabled = item?.redirectUrl != "",
                ) {
                    Text("Pay Fee", color = Color.White)
                }
            }
        }
    }
}
