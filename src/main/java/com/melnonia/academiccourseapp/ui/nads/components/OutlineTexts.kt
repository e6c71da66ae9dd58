/*
 * Provides a reusable text field that can hide or reveal its text. The caller owns the text: it
 * passes the current string in and gets each edit through a callback. Two remembered states, the
 * visual transformation and the icon drawable id, change together when the trailing eye icon is
 * tapped. The field shows that icon only while the drawable id is non-zero.
 */
package com.melnonia.academiccourseapp.ui.nads.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.ui.theme.AmaTextFieldColor
import com.melnonia.academiccourseapp.ui.theme.TabShadow

/**
 * The field shows value exactly as given and sends each edit to getText, so it only changes after
 * the caller passes the new string back. An image of 0 hides the trailing icon.
 */
@ExperimentalMaterial3Api
@Composable
fun OutlineTexts(
    value : String,
    getText : (String)->Unit,
    keyboardTypes : KeyboardType,
    labels : String,
    image : Int,
    visualTransformation : VisualTransformation
) {

    // There is no remember key, so only the first visualTransformation argument is used. Later
    // changes to that argument are ignored, and the toggle below controls the state from then on.
    val transformation = remember {
        mutableStateOf(visualTransformation)
    }
    // This is also set only once. After a tap sets it to an eye drawable it is non-zero, so the
    // icon stays visible from then on.
    val imager = remember {
        mutableStateOf(image)
    }

    val trailingIconView = @Composable {
        // The button's own handler does nothing; taps are handled by the Icon's clickable
        // modifier.
        IconButton(onClick = {

        }) {
            Icon(
                painter = painterResource(id = imager.value),
                contentDescription = "",
                // Toggles between hidden and visible text and swaps the eye icon
                modifier = Modifier.clickable {
                    // A new instance is compared here, which matches because
                    // PasswordVisualTransformation instances with the same mask are equal. Any
                    // other transformation goes to the else branch and is masked, so a field that
                    // starts as None hides its text on the first tap.
                    if (transformation.value == PasswordVisualTransformation()) {
                        transformation.value = VisualTransformation.None
                        imager.value = R.drawable.basil_eye_open_solid
                    } else {
                        transformation.value = PasswordVisualTransformation()
                        imager.value = R.drawable.basil_eye_closed_solid
                    }
                },
                tint = Color.Black
            )
        }
    }
    val customFontFamily = FontFamily(Font(R.font.interregular, FontWeight.W400))
    // Padding comes before background and border, so both are drawn inside the 16dp side insets.
    // The transparent indicator colours leave the border as the only outline.
    TextField(
        value = value,
        onValueChange = remember(getText) { { getText(it) } },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp, end = 16.dp
            )
            .background(
                Color.White, shape = RoundedCornerShape(6.dp)
            )
            .border(
                0.92.dp, TabShadow, shape = RoundedCornerShape(3.67.dp)
            ), label = {
            Text(
                text = labels,
                color = AmaTextFieldColor,
                fontSize = 12.sp,
                fontFamily = customFontFamily,
                lineHeight = 20.19.sp

            )
        }, visualTransformation = transformation.value,
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = keyboardTypes,
            imeAction = ImeAction.Done
        ),
        trailingIcon = if (imager.value != 0) trailingIconView else null,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.White, unfocusedContainerColor = Color.White,
            cursorColor = Color.Black,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )

}
