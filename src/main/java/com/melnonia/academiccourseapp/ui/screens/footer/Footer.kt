/*
 * Draws the app's footer as a grey panel holding one column. From top to bottom it shows social
 * icons, a brand image, a row of tab links, an about section and a centred line of legal links.
 * The four helper composables below each draw one repeated element. Each takes a lambda from
 * Footer and runs it when its element is clicked, so the click behaviour lives entirely in the
 * lambdas Footer passes in.
 */
package com.melnonia.academiccourseapp.ui.screens.footer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnonia.academiccourseapp.R

/**
 * The opt-in is required because FlowRow, used twice below, is marked with ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Footer() {
    // The Box has no size modifier, so it takes the size of its Column. The grey background is
    // drawn behind whatever area the children end up using. The full-width FlowRows make that the
    // available width.
    Box(contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .background(
                colorResource(id = R.color.footer_grey),
                shape = RectangleShape
            )
    ) {
        // Vertical gaps in this column come from Spacers given padding rather than height. Padding
        // adds space on both sides, so Spacer(Modifier.padding(5.dp)) takes 10dp and
        // padding(10.dp) takes 20dp.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            //space
            Spacer(Modifier.padding(10.dp))

            //Connect with us
            Text(
                stringResource(R.string.connect_with_us),
                Modifier.padding(start = 10.dp),
                color = Color.White
            )

            //space
            Spacer(Modifier.padding(5.dp))

            //Social Media Box
            Row(
                Modifier.padding(start = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                //facebook
                SocialIcon(
                    R.drawable.ic_fb,
                    stringResource(R.string.facebook)
                ) {
                }
                //instagram
                SocialIcon(
                    R.drawable.ic_instagram,
                    stringResource(R.string.instagram)
                ) {
                }
                //twitter
                SocialIcon(
                    R.drawable.ic_twitter,
                    stringResource(R.string.twitter)
                ) {
                }
                //linkedin
                SocialIcon(
                    R.drawable.ic_linkedin,
                    stringResource(R.string.linkedin)
                ) {
                }
            }

            //space
            Spacer(Modifier.padding(5.dp))

            //for Image
            Image(
                painter = painterResource(id = R.drawable.ic_brand_name),
                stringResource(R.string.melnonia),
                modifier = Modifier
                    .height(50.dp)
                    .width(100.dp)
                    .padding(start = 10.dp)
            )
            //space
            Spacer(Modifier.padding(5.dp))

            //Tab Text
            FlowRow(
                Modifier
                    .fillMaxWidth()
                    .height(30.dp)
                    .padding(start = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center
            ) {
                //1
                TabText(stringResource(R.string.my_courses),this) {
                }
                //2
                TabText(stringResource(R.string.my_modules),this)  {
                }
                //3
                TabText(stringResource(R.string.submissions),this) {
                }
                //4
                TabText(stringResource(R.string.explore), this) {
                }
            }

            //space
            Spacer(Modifier.padding(5.dp))
            // Divider fills the column's width, which the full-width FlowRows stretch to the
            // available width. The surrounding 5dp-padded Spacers leave 10dp of space above and
            // below the line.
            Divider(thickness = 0.5.dp, color = Color.White)
            //space
            Spacer(Modifier.padding(5.dp))

            //about Us
            Text(
                stringResource(R.string.about_us),
                modifier = Modifier.padding(start = 10.dp, bottom = 5.dp),
                color = Color.White,
                fontSize = 14.sp
            )
            //space
            Spacer(
                Modifier
                    .padding(5.dp)
                    .fillMaxWidth())
            //about us detail
            Text(
                stringResource(R.string.footer_content),
                modifier = Modifier
                    .padding(start = 10.dp, bottom = 5.dp),
                color = colorResource(R.color.footer_text_color),
                fontSize = 12.sp,
                textAlign = TextAlign.Justify
            )

            //space
            Spacer(Modifier.padding(5.dp))

            //Divider
            Divider(thickness = 0.5.dp, color = Color.White)

            //space
            Spacer(Modifier.padding(5.dp))

            //footer content
            FlowRow(
                Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalArrangement = Arrangement.Center
            ) {
                //Terms of Use
                TextClickable(text = stringResource(R.string.terms_of_use)) {

                }
                //divider red
                DividerRed()
                //Privacy Policy
                TextClickable(text = stringResource(R.string.privacy_policy)) {

                }
                //divider red
                DividerRed()
                //Parental Controls & Activity Partners
                TextClickable(text = stringResource(R.string.parental_controls_add_partners)) {

                }
                //divider red
                DividerRed()
                //Analytics Partners & Data Rights
                TextClickable(text = stringResource(R.string.analytics_partner_data_right)) {

                }

            }
        }

    }
}

//textClickable
@Composable
fun TextClickable(
    text: String,
    click: () -> Unit
) {
    // Padding is applied before clickable, so the 4dp gaps on each side sit outside the clickable
    // area. Only the text bounds react to taps, while neighbouring links still keep 8dp between
    // them.
    Text(
        text, modifier = Modifier
            .padding(start = 4.dp, end = 4.dp)
            .clickable { click() },
        color = colorResource(R.color.footer_text_color),
        fontSize = 12.sp
    )
}
//red divider
@Composable
fun DividerRed() {
    // The outer width(1.dp) and height(10.dp) fix the size that the divider's own width and
    // thickness must fit into. This turns the usual horizontal line into a 1dp by 10dp vertical
    // bar in the primary colour, used as a separator between the legal links.
    Divider(
        modifier = Modifier
            .width(1.dp)
            .height(10.dp),
        color = colorResource(R.color.color_primary)
    )
}

//tab text
@Composable
fun TabText(text: String,rowScope: RowScope,onclick: ()->Unit) {
    // weight is only available inside RowScope, so the caller passes its scope in and the modifier
    // is built inside with(rowScope). With weight 1f and fill true, each of the four tabs gets an
    // equal quarter of the line's width. fillMaxHeight then stretches each cell to the 30dp
    // FlowRow height, and because clickable comes after both, the whole cell responds to taps. For
    // single-line labels, Justify lays text out the same as start alignment.
    Text(
        text,
        modifier = with(rowScope) { Modifier.weight(1f, true) }
            .fillMaxHeight().clickable { onclick() },
        colorResource(R.color.footer_text_color),
        textAlign = TextAlign.Justify
    )
}

//social icon
@Composable
fun SocialIcon(imageID: Int, content: String, onclick: () -> Unit) {
    // clickable comes before padding, so the clickable area includes the padding: 25dp plus 4dp on
    // each side gives a 33dp square touch target. The white tint replaces the drawable's own
    // colours, and content is used as the icon's content description.
    Icon(
        painterResource(id = imageID), content,
        modifier = Modifier
            .clickable { onclick() }
            .padding(4.dp)
            .size(25.dp),
        tint = Color.White
    )
}
