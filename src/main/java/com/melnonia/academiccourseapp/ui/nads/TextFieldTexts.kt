package com.melnonia.academiccourseapp.ui.nads

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.ui.theme.amaTextFieldColor
import com.melnonia.academiccourseapp.ui.theme.tabShadow

/** The first word of a label followed by "...", e.g. "Assignments Help" gives "Assignments..."; one word stays as it is. */
fun addEllipsisAfterFirstWord(text: String): String {
    val firstWord = text.substringBefore(" ")
    return if (firstWord == text) text else "$firstWord..."
}

/** The trailing icon's click: a password field toggles its visibility, any other field does nothing. */
internal fun onTrailingIconClick(
    transformation: MutableState<VisualTransformation>,
    imager: MutableState<Int>
): () -> Unit =
    if (transformation.value is PasswordVisualTransformation) PasswordToggleAction(transformation, imager)
    else TrailingIconEmptyAction

/** A white form field with its placeholder as label; a password field gets the eye icon that shows or hides it. */
@Composable
fun TextFieldTexts(
    value: String,
    onValueChange: (String) -> Unit,
    keyboardOptionKeyBoardType: KeyboardType,
    placeHolderText: String,
    minTextFieldHeight: Int,
    visualTransformation: VisualTransformation
) {
    val transformation = remember { mutableStateOf(visualTransformation) }
    val imager = remember { mutableStateOf(R.drawable.basil_eye_closed_solid) }
    val family = FontFamily(Font(R.font.interregular))
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = minTextFieldHeight.dp)
            .padding(start = 16.dp, end = 16.dp)
            .background(Color.White, RoundedCornerShape(6.dp))
            .border(0.92.dp, tabShadow, shape = RoundedCornerShape(3.67.dp)),
        label = {
            Text(text = placeHolderText, color = amaTextFieldColor, fontSize = 12.sp, fontFamily = family, lineHeight = 20.19.sp)
        },
        visualTransformation = transformation.value,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardOptionKeyBoardType, imeAction = ImeAction.Done),
        trailingIcon = if (visualTransformation is PasswordVisualTransformation) {
            { TrailingIconContent(transformation, imager)() }
        } else null,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.White, unfocusedContainerColor = Color.White,
            cursorColor = Color.Black,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}
