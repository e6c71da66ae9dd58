/*
 * Draws one module card whose size comes from the current screen width: the width is just under
 * half the screen minus 10dp, and the height is 1.2 times that width. A randomly chosen coloured
 * background fills the card, and a padded column splits its height three to one between an avatar
 * image and a go-to-module button.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules.mycourseItem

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.ui.theme.moduleButtonColor

@Composable
fun MyCourseItem() {

    val configuration = LocalConfiguration.current

    val screenHeight = configuration.screenHeightDp.dp
    // The width is read from the configuration in dp, so the card scales with the device's screen.
    val screenWidth = configuration.screenWidthDp.dp

    // Roughly two items fit across the screen
    val itemWidth = screenWidth / 2.05f

    // cornerRadius also divides the height below, and bottomLeftBoxRadius is reused as the card
    // inset, the column padding and the button's corner radius.
    val cornerRadius = 5f
    val bottomLeftBoxRadius = 10f

    val boxWidth = itemWidth - bottomLeftBoxRadius.dp
    // For a 360dp screen, itemWidth is about 175.6dp, boxWidth about 165.6dp, and boxHeight is
    // 165.6 × 6 / 5, about 198.7dp.
    val boxHeight = (boxWidth * 6f) / cornerRadius

    val images = listOf(
        R.drawable.ic_module_orange_bg,
        R.drawable.ic_module_pink_bg,
        R.drawable.ic_module_yellow,
        R.drawable.ic_module_green
        )

    // FillBounds stretches the randomly picked background to the card's exact size and ignores its
    // aspect ratio.
    Box(
        modifier = Modifier
            .height(boxHeight)
            .width(boxWidth)
            .paint(
                painter = painterResource(id = images.random()),
                contentScale = ContentScale.FillBounds
            )
            .clip(RoundedCornerShape(cornerRadius.dp)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(2.dp),
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(bottomLeftBoxRadius.dp)
        ) {
            // With the 198.7dp card, 20dp of padding and 2dp of spacing leave about 176.7dp, so
            // weight 3 gives the image about 132.5dp and the button about 44.2dp.
            Image(
                painter = painterResource(id = R.drawable.ic_module_avatar_bg),
                contentDescription = "",
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .wrapContentWidth()
                    .fillMaxHeight()
                    .weight(3f),
                alignment = Alignment.Center
            )
            Button(
                onClick = {},
                colors = ButtonDefaults.buttonColors(
                    containerColor = moduleButtonColor
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(1f),
                shape =  RoundedCornerShape( size = bottomLeftBoxRadius.dp),
                content = ComposableSingletonsMyCourseItem.goToModuleLabel
            )
        }
    }

}
